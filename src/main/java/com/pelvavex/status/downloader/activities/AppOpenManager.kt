/*
 * Holds at most one app-open ad and offers it each time the whole process comes to the foreground.
 * Activity lifecycle callbacks keep currentActivity pointing at the most recently started or
 * resumed activity. The process-level ON_START event calls showAdIfAvailable, which shows the held
 * ad over that activity or, when the ad or activity is missing, starts a load instead. While the
 * shared isShowingAd flag is true, nothing is shown.
 */
package com.pelvavex.status.downloader.activities

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ui.listeners.AppOpenAdCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Loads an AdMob app-open ad and shows it each time the app comes to the foreground, unless the
 * user is ad-free; AppOpenAdCallback reloads it after dismissal.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks,
    LifecycleEventObserver {
    companion object {
        /**
         * A static field shared by every instance and reachable from Java; only read here.
         */
        @JvmField var isShowingAd = false
    }

    @JvmField var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadAd() {
        // A held ad is never replaced; a load starts only while appOpenAd is null.
        if (appOpenAd != null) return
        AppOpenAd.load(
            application, StatusSaverController.openAppAdmob, AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failure leaves appOpenAd null, so the next foreground event tries again
                    // through showAdIfAvailable.
                    Log.e("AppOpenManager", "" + loadAdError.message)
                }
            })
    }

    fun showAdIfAvailable() {
        val ad = appOpenAd
        val activity = currentActivity
        // Ad-free users and an ad already on screen end the call before any load is started.
        if (StatusSaverController.isAdFree || isShowingAd) return
        if (ad == null || activity == null) {
            loadAd()
            return
        }
        // The callback gets this manager, so it can reach appOpenAd and loadAd once the ad closes.
        ad.setFullScreenContentCallback(AppOpenAdCallback(this))
        ad.show(activity)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Observed on ProcessLifecycleOwner, ON_START fires when the app as a whole returns to the
        // foreground, not on each switch between its activities.
        if (event == Lifecycle.Event.ON_START) showAdIfAvailable()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity is cleared, so destroying some other activity keeps the
        // current one.
        if (currentActivity === activity) currentActivity = null
    }
}
