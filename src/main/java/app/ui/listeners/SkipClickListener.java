/*
 * Click handler for the skip control of the one-time swipe screen; it only finishes that activity
 * and writes no preference or state.
 */
package app.ui.listeners;

import android.view.View;

import com.pelvavex.status.downloader.activities.OneTimeSwipeActivity;

public final class SkipClickListener implements View.OnClickListener {
    public final OneTimeSwipeActivity activity;


    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public SkipClickListener(OneTimeSwipeActivity oneTimeSwipeActivity) {
        this.activity = oneTimeSwipeActivity;
    }
}
