/*
 * Click handler that dismisses the dialog it holds and then finishes the MainActivity it holds.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelvavex.status.downloader.activities.MainActivity;

public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public DismissAndFinishClickListener(Dialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // The dialog is dismissed first so its window is not left attached while the activity is
        // being destroyed.
        dialog.dismiss();
        activity.finish();
    }
}
