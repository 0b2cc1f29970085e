package app.fenrero.sections;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * WhatsApp Business button click listener
 */
public final class WhatsAppBusinessClickListener implements View.OnClickListener {
    public final FenreRoFragment fragment;

    public WhatsAppBusinessClickListener(FenreRoFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View view) {
        EditText message = fragment.messageInput;
        Editable text = message.getText();
        // When g.u.e_2.m reports true for the typed text, nothing is sent and a toast asks for
        // text.
        if (!g.u.e_2.m(text)) {
            String fullNumber = fragment.getCcp().getFullNumber();
            // Same flow as the regular send, but targets the business package "com.whatsapp.w4b".
            fragment.sendToWhatsApp(fullNumber, message.getText().toString(), "com.whatsapp.w4b");
        } else {
            Toast.makeText(fragment.o(), "Enter Text First", Toast.LENGTH_LONG).show();
        }
    }
}
