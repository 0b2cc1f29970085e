package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pelvavex.status.downloader.activities.LoadingActivity;

/**
 * Dismissal and a failed show both open the main activity, so the splash is left either way. Showing
 * only logs.
 */
public final class LoadingFullScreenCallback extends FullScreenContentCallback {
    public final LoadingActivity activity;

    public LoadingFullScreenCallback(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.activity.openMainActivity();
        Log.e(this.activity.logTag, "Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.activity.openMainActivity();
        Log.e(this.activity.logTag, "Ad was Failed To Show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e(this.activity.logTag, "Ad showed fullscreen content.");
    }
}
