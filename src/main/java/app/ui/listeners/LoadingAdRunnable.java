/*
 * Chooses and starts loading the splash-screen interstitial. When StatusSaverController.isAdFree
 * is set, no ad is loaded and the main activity opens after a delay. Otherwise the AdMob switch is
 * checked before the Facebook switch. An AdMob load reports to LoadingInterstitialLoadCallback,
 * and a Facebook load reports to LoadingInterstitialAdListener. Showing the loaded ad is left to
 * LoadingShowAdRunnable, which reads the fields set here.
 */
package app.ui.listeners;

import android.os.Handler;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.pelvavex.status.downloader.activities.LoadingActivity;
import com.pelvavex.status.downloader.activities.StatusSaverController;

import statussaver.status.downloader.statusdownloader2020.R;

public final class LoadingAdRunnable implements Runnable {
    public final LoadingActivity activity;

    public LoadingAdRunnable(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public final void run() {
        LoadingActivity activity = this.activity;
        boolean adsDisabled = StatusSaverController.isAdFree;
        if (adsDisabled) {
            // The ad-free path waits 2000 ms and then opens the main activity through
            // LoadingDelayFinishRunnable.
            new Handler().postDelayed(new LoadingDelayFinishRunnable(activity), 2000L);
        } else if (!adsDisabled) {
            // facebookInterstitialAd is assigned before either network is chosen, so it is
            // non-null on both paths. On the AdMob path it is never loaded.
            activity.facebookInterstitialAd = new InterstitialAd(activity,
                    activity.getResources().getString(R.string.facebook_interstitial_splash));
            // AdMob wins when both switches are on. When neither switch is on, nothing is loaded
            // and this method does not navigate.
            if (StatusSaverController.googleSplashSwitchEnabled) {
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = requestBuilder.build();
                // The load is asynchronous. This call returns at once, and admobInterstitialAd is
                // set later by the callback.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, activity.getResources().getString(R.string.admob_interstitial_splash),
                        adRequest, new LoadingInterstitialLoadCallback(activity));
            } else if (StatusSaverController.facebookSplashSwitchEnabled) {
                try {
                    // The Facebook ad is requested only once
                    if (!activity.isFacebookAdRequested) {
                        activity.isFacebookAdRequested = true;
                        InterstitialAd ad = new InterstitialAd(activity,
                                activity.getResources().getString(R.string.facebook_interstitial_splash));
                        activity.facebookInterstitialAd = ad;
                        LoadingInterstitialAdListener listener = new LoadingInterstitialAdListener(activity);
                        InterstitialAd currentAd = activity.facebookInterstitialAd;
                        ad.loadAd(currentAd.buildLoadAdConfig().withAdListener(listener).build());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
