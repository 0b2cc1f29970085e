/*
 * Click handler that closes StatusSaverMediaActivity with finish(), returning to whatever activity
 * lies beneath it in the back stack.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.pelvavex.status.downloader.activities.StatusSaverMediaActivity;

public final class StatusSaverMediaCloseListener implements View.OnClickListener {
    public final StatusSaverMediaActivity activity;

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    public StatusSaverMediaCloseListener(StatusSaverMediaActivity activity) {
        this.activity = activity;
    }
}
