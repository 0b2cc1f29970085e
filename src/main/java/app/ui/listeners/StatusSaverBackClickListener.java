/*
 * Sends a click on the back control of StatusSaverPagerActivity to that activity's onBackPressed,
 * whatever handling that method defines.
 */
package app.ui.listeners;

import android.view.View;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

public final class StatusSaverBackClickListener implements View.OnClickListener {

    public final StatusSaverPagerActivity activity;

    public StatusSaverBackClickListener(StatusSaverPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
