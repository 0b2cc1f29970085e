package app.fenrero.sections;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Send message button click listener
 */
public final class SendMessageClickListener implements View.OnClickListener {
    public final FenreRoFragment fragment;

    public SendMessageClickListener(FenreRoFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View view) {
        EditText message = fragment.messageInput;
        Editable text = message.getText();
        // When g.u.e_2.m reports true for the typed text, nothing is sent and a toast asks for
        // text.
        if (!g.u.e_2.m(text)) {
            String fullNumber = fragment.getCcp().getFullNumber();
            // Targets the regular WhatsApp package; the number comes from the picker.
            fragment.sendToWhatsApp(fullNumber, message.getText().toString(), "com.whatsapp");
        } else {
            Toast.makeText(fragment.o(), "Enter Text First", Toast.LENGTH_LONG).show();
        }
    }
}
