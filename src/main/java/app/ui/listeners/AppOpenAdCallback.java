/*
 * Full-screen ad callback that keeps the app-open manager's shared state in step with the ad's
 * lifecycle: showing sets the static isShowingAd flag, and dismissal clears the held ad, resets
 * that flag and asks the manager to load the next ad.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.pelvavex.status.downloader.activities.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // A show failure is only logged; the held ad and the isShowingAd flag stay as they were.
        Log.e("onAdFailedToShowFSC", adError.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    public AppOpenAdCallback(AppOpenManager manager) {
        this.appOpenManager = manager;
    }
}
