/*
 * Receives Facebook interstitial events for the splash screen. Dismissal opens the main activity.
 * Every other event, including a load error, is only logged.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.pelvavex.status.downloader.activities.LoadingActivity;

public final class LoadingInterstitialAdListener implements InterstitialAdListener {
    public final LoadingActivity activity;

    public LoadingInterstitialAdListener(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(this.activity.logTag, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Closing the ad is the only Facebook event that moves the user on from the splash.
        this.activity.openMainActivity();
        Log.e(this.activity.logTag, "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load does not navigate. The splash is left through LoadingShowAdRunnable, which
        // shows the ad only after isAdLoaded passes.
        Log.e(this.activity.logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(this.activity.logTag, "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(this.activity.logTag, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(this.activity.logTag, "Interstitial ad impression logged!");
    }
}
