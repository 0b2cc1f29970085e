/*
 * Opens the main activity when run. LoadingAdRunnable posts it with a 2000 ms delay on the ad-free
 * path.
 */
package app.ui.listeners;

import com.pelvavex.status.downloader.activities.LoadingActivity;

public final class LoadingDelayFinishRunnable implements Runnable {
    public final LoadingActivity activity;

    public LoadingDelayFinishRunnable(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public final void run() {
        this.activity.openMainActivity();
    }
}
