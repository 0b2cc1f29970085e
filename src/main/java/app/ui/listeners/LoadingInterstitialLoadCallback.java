/*
 * Receives the result of the AdMob splash interstitial load. On success it stores the ad, and on
 * failure it clears the stored ad, for LoadingShowAdRunnable to read.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelvavex.status.downloader.activities.LoadingActivity;

public final class LoadingInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final LoadingActivity activity;

    public LoadingInterstitialLoadCallback(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.e(this.activity.logTag, "Ad loaded.");
        // The loaded ad goes into admobInterstitialAd, which LoadingShowAdRunnable shows first.
        this.activity.admobInterstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e(this.activity.logTag, adError.getMessage());
        // With the field null, LoadingShowAdRunnable skips AdMob and tries the Facebook ad or
        // opens the main activity.
        this.activity.admobInterstitialAd = null;
    }
}
