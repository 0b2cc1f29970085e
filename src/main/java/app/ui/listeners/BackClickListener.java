/*
 * Click handler that forwards a view click to StatusMediaActivity.onBackPressed(), so the button
 * takes the same path as the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.pelvavex.status.downloader.activities.StatusMediaActivity;

public final class BackClickListener implements View.OnClickListener {
    public final StatusMediaActivity activity;

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

    public BackClickListener(StatusMediaActivity activity) {
        this.activity = activity;
    }
}
