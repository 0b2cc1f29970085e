/*
 * Opens the main activity from LoadingActivity when run, with no check of its own on visibility or
 * ad state.
 */
package app.ui.listeners;

import com.pelvavex.status.downloader.activities.LoadingActivity;

public final class LoadingFinishRunnable implements Runnable {
    public final LoadingActivity activity;

    public LoadingFinishRunnable(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public final void run() {
        this.activity.openMainActivity();
    }
}
