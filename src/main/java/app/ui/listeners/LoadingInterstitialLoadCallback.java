package app.ui.listeners;

import android.util.Log;

import com.pelvavex.status.downloader.activities.LoadingActivity;

public final class LoadingInterstitialLoadCallback extends d.e.b.d.a.b0.b_2 {
    public final LoadingActivity activity;

    public LoadingInterstitialLoadCallback(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public void b(Object obj) {
        d.e.b.d.a.b0.a interstitialAd = (d.e.b.d.a.b0.a) obj;
        Log.e(this.activity.logTag, "Ad loaded.");
        // The loaded ad goes into rewardedAd, which LoadingShowAdRunnable shows first.
        this.activity.rewardedAd = interstitialAd;
    }

    @Override
    public void a(d.e.b.d.a.m adError) {
        Log.e(this.activity.logTag, adError.b);
        // Cleared on failure, so the show step falls through to the Facebook ad or to the main
        // screen.
        this.activity.rewardedAd = null;
    }
}
