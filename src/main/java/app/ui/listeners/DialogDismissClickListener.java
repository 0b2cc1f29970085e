/*
 * Click handler that dismisses the Dialog passed to its constructor; one instance serves exactly
 * one dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
