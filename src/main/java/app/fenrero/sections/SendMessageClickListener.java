package app.fenrero.sections;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.text.StringsKt;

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
        // When the typed text is blank, nothing is sent and a toast asks for text.
        if (!StringsKt.isBlank(text)) {
            String fullNumber = fragment.getCcp().getFullNumber();
            // Targets the regular WhatsApp package; the number comes from the picker.
            fragment.sendToWhatsApp(fullNumber, message.getText().toString(), "com.whatsapp");
        } else {
            Toast.makeText(fragment.getContext(), "Enter Text First", Toast.LENGTH_LONG).show();
        }
    }
}
