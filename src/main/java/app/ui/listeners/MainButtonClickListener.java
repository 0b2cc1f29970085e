/*
 * Click handler that forwards every click to MainActivity.refreshStatuses(); its only state is the
 * activity reference given to its constructor.
 */
package app.ui.listeners;

import android.view.View;

import com.pelvavex.status.downloader.activities.MainActivity;

public final class MainButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        activity.refreshStatuses();
    }

    public MainButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
