/*
 * Shows whichever splash interstitial is ready, or else leaves the splash. It only shows an ad
 * while activity.isVisible is true, and it tries admobInterstitialAd before
 * facebookInterstitialAd. After a shown ad, navigation is left to that ad's callbacks. When no ad
 * is shown, it opens the main activity only if the activity is still visible. Any runtime
 * exception opens it regardless.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.pelvavex.status.downloader.activities.LoadingActivity;

public final class LoadingShowAdRunnable implements Runnable {
    public final LoadingActivity activity;

    public LoadingShowAdRunnable(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public final void run() {
        try {
            // Visibility is read once for both ad checks. The final fallback reads isVisible
            // again.
            boolean inForeground = activity.isVisible;
            // Shows the AdMob ad first, then the Facebook ad if it is ready
            if (inForeground) {
                com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = activity.admobInterstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    Log.e(activity.logTag, "AdMobAd Show");
                    // The field is reread after show(). If it is now null, no callback is attached
                    // and nothing navigates from here.
                    com.google.android.gms.ads.interstitial.InterstitialAd shownAd = activity.admobInterstitialAd;
                    if (shownAd == null) {
                        return;
                    }
                    // LoadingFullScreenCallback opens the main activity when this ad is dismissed
                    // or fails to show.
                    shownAd.setFullScreenContentCallback(new LoadingFullScreenCallback(activity));
                    return;
                }
            }
            // Reached when the activity is hidden or no AdMob ad was loaded.
            if (inForeground) {
                InterstitialAd facebookAd = activity.facebookInterstitialAd;
                if (facebookAd != null) {
                    // The Facebook ad must be both loaded and not invalidated before it is shown.
                    if (facebookAd.isAdLoaded()) {
                        InterstitialAd loadedAd = activity.facebookInterstitialAd;
                        if (!loadedAd.isAdInvalidated()) {
                            InterstitialAd validAd = activity.facebookInterstitialAd;
                            // Leaving the splash then depends on
                            // LoadingInterstitialAdListener.onInterstitialDismissed.
                            validAd.show();
                            return;
                        }
                    }
                }
            }
            Log.e(activity.logTag, "No One  Show");
            // A hidden activity does not navigate here.
            if (activity.isVisible) {
                activity.openMainActivity();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e(activity.logTag, "Exception" + e.getMessage());
            // Navigation happens even when the activity is not visible.
            activity.openMainActivity();
        }
    }
}
