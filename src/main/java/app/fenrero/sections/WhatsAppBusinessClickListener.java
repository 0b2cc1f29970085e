package app.fenrero.sections;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.text.StringsKt;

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
        // When the typed text is blank, nothing is sent and a toast asks for text.
        if (!StringsKt.isBlank(text)) {
            String fullNumber = fragment.getCcp().getFullNumber();
            // Same flow as the regular send, but targets the business package "com.whatsapp.w4b".
            fragment.sendToWhatsApp(fullNumber, message.getText().toString(), "com.whatsapp.w4b");
        } else {
            Toast.makeText(fragment.getContext(), "Enter Text First", Toast.LENGTH_LONG).show();
        }
    }
}
