/*
 * An Application subclass that, when the process starts, initializes Firebase and both ad SDKs,
 * then decides whether ads are hidden: a purchase hides them, and so does a reward timestamp from
 * the last 15 minutes. It then loads ad unit IDs from string resources. When the device is online,
 * it sets up Remote Config and fills the ad switch flags. All state lives in mutable companion
 * properties that other classes read. The order matters: remoteConfig is assigned before
 * initAppSettings runs. initAppSettings applies values right away and then starts a fetch, and the
 * fetch's completion calls applyRemoteConfig again only when activation changed something.
 */
package com.pelvavex.status.downloader.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.util.Log
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.statussaver.ChatAppPrefs
import app.ui.listeners.AdsInitListener
import statussaver.status.downloader.statusdownloader2020.R

class StatusSaverController : MultiDexApplication() {
    companion object {
        @JvmField
        var isTestDevice = false
        @JvmField
        var isAdFree = false
        @JvmField
        var isDebugMode = false
        @JvmField var swipeCount = 0

        @JvmField
        var admobInterstitialMain: String = ""
        var openAppAdmob: String = ""
        @JvmField
        var adCounter = 0
        @JvmField
        var facebookAdsEnabled: Boolean = true

        @JvmField
        var admobPriority: Boolean = false
        @JvmField
        var admobSwitchEnabled: Boolean = false
        @JvmField
        var googleSplashSwitchEnabled: Boolean = false
        @JvmField
        var facebookSplashSwitchEnabled: Boolean = true


        //Facebook Ads
        //Interstitial Ads
        @JvmField
        var facebookInterstitialMain: String = ""

        //Native Ad

        var facebookNativeMain: String = ""
        /**
         * Filled from the remote key ADS_CLICK_COUNTER, so 15 holds only until applyRemoteConfig
         * succeeds.
         */
        @JvmField
        var adClickLimit: Int = 15;
        /**
         * Assigned only by initAppSettings, which runs only when the device is online at start, so
         * both stay null on an offline launch.
         */
        var preferences: SharedPreferences? = null
        var preferencesEditor: SharedPreferences.Editor? = null

        /**
         * Called from the fetchAndActivate listener. The Boolean result is true only when
         * activation changed the active values, so an unchanged or failed fetch leaves the flags
         * as initAppSettings set them.
         */
        private fun onConfigFetchComplete(statusSaverController: StatusSaverController, task: Task<Boolean>) {
            if (task.isSuccessful) {
                run {
                    val updated = task.result as kotlin.Boolean
                    if (updated) {
                        statusSaverController.applyRemoteConfig()
                    }
                    Log.d("AAAA", "Config params updated: $updated")
                }
            }
        }
    }

    lateinit var prefClass: ChatAppPrefs
    var remoteConfig: FirebaseRemoteConfig? = null
    @JvmField var appOpenManager: AppOpenManager? = null

    override fun onCreate() {
        super.onCreate()
        // FirebaseApp is initialized first because FirebaseRemoteConfig.getInstance further down
        // depends on it.
        FirebaseApp.initializeApp(this)
        AudienceNetworkAds.initialize(this)
        MobileAds.initialize(this, AdsInitListener.INSTANCE)

        setAppOpenManager(AppOpenManager(this))

        try {
            prefClass = ChatAppPrefs(this)
            isAdFree = prefClass.isPurchased()
            val TITLE_PREF = "WhatsDeletedPref"
            val msg: String = if (prefClass.isPurchased()) {
                isAdFree = true
                "Purchased App"

            } else {

                var showAds = false
                val sharedPref = getSharedPreferences(
                    TITLE_PREF,
                    MODE_PRIVATE
                )
                sharedPref.edit()

                // Ads are hidden for 15 minutes after the time stored under isRewarded, since 15 *
                // 60 * 1000 = 900000 ms. A stamp 10 minutes old gives a gap of 600000, which is
                // under the limit, so isAdFree becomes true. With no stamp, the default 0 makes
                // the gap the whole current epoch time, so ads show.
                if (!isAdFree) {
                    val isUserRewarded = System.currentTimeMillis()
                    val checkRewardTime = sharedPref.getLong("isRewarded", 0L)

                    if ((isUserRewarded - checkRewardTime) >= (15 * 60 * 1000)) {
                        Log.e("isAdDemo", "Above the 30 Min")
                    } else {
                        Log.e("isAdDemo", "Within the 30 Min")
                        showAds = true
                    }
                } else {
                    showAds = true
                }
                if (showAds) {
                    isAdFree = true
                    "Time App"

                } else {
                    isAdFree = false
                    "Show Ads"

                }
            }
            Log.e("AppController", msg)
            getString(R.string.facebook_interstitial_splash)
            getString(R.string.facebook_native_splash)
            facebookInterstitialMain = getString(R.string.facebook_interstitial_main)
            facebookNativeMain = getString(R.string.facebook_native_main)
            getString(R.string.admob_interstitial_splash)
            admobInterstitialMain = getString(R.string.admob_interstitial_main)
            getString(R.string.admob_native_splash)
            getString(R.string.admob_native_main)
            openAppAdmob = getString(R.string.open_app_admob)
           remoteConfig =FirebaseRemoteConfig.getInstance()
            // A minimum fetch interval of 0 lets every fetchAndActivate call go to the server
            // instead of being answered from the cached result.
            val configSettings: FirebaseRemoteConfigSettings =FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()
            remoteConfig!!.setConfigSettingsAsync(configSettings)



            // remoteConfig is assigned above because initAppSettings dereferences it with !!.
            // Offline, the flags keep their companion defaults and no fetch is made.
            if (isOnline) {
                try {

                    initAppSettings()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

            }
        } catch (e: NullPointerException) {
            e.printStackTrace()

        }
    }

    fun setAppOpenManager(manager: AppOpenManager) {
        appOpenManager = manager
    }


    /**
     * On the first online launch this writes hard-coded ad switches and records first_time, so
     * previously fetched values are not applied yet. On later launches it applies the already
     * activated values at once. In both cases it then starts an asynchronous fetch whose outcome
     * reaches onConfigFetchComplete.
     */
    @SuppressLint("CommitPrefEdits")
    fun initAppSettings() {
        Log.e("AppController", "Update Value")
        try {

            preferences = this.applicationContext.getSharedPreferences("MyPref", MODE_PRIVATE);
            preferencesEditor = preferences?.edit();

            if (!preferences!!.getBoolean("first_time", false)) {
                Log.e("FistTime", " Fist Time")
                admobSwitchEnabled = false
                admobPriority = false
                googleSplashSwitchEnabled = false
                facebookAdsEnabled = true
                facebookSplashSwitchEnabled = true
                preferencesEditor?.remove("first_time")
                preferencesEditor?.putBoolean("first_time", true)
                preferencesEditor?.apply()
            } else {
                Log.e("FistTime", "Not Fist Time")
                applyRemoteConfig()
            }

            remoteConfig!!.fetchAndActivate()
                .addOnCompleteListener(
                    { task: Task<Boolean> ->
                        onConfigFetchComplete(this, task)
                    }
                )

        } catch (e: NullPointerException) {
            e.printStackTrace()
            Log.e("Exception", "" + e.message)

        }
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can load once
     * the Application starts.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)


        MultiDex.install(this)

    }


    /**
     * Copies five remote Booleans and one number into the companion flags. ADS_CLICK_COUNTER is
     * read as a double and cut by toInt, so 15.9 becomes 15. A RuntimeException, including the one
     * from remoteConfig!! when it is null, stops the copy partway and leaves the remaining flags
     * at their earlier values.
     */
    fun applyRemoteConfig() {
        try {
            admobPriority = remoteConfig!!.getBoolean("ADMOB_PRIORITY")
            facebookAdsEnabled = remoteConfig!!.getBoolean("SWITCH_FACEBOOK")
            admobSwitchEnabled = remoteConfig!!.getBoolean("SWITCH_ADMOB")
            facebookSplashSwitchEnabled =
                remoteConfig!!.getBoolean("isFacebookSplashSwitchEnabled")
            googleSplashSwitchEnabled =
                remoteConfig!!.getBoolean("isGoogleSplashSwitchEnabled")
            Log.e(
                "Controller",
                " isFacebookSplashSwitchEnabled  $facebookSplashSwitchEnabled"
            )
            Log.e("Controller", "isGoogleSplashSwitchEnabled  $googleSplashSwitchEnabled")
            adClickLimit = remoteConfig!!.getDouble("ADS_CLICK_COUNTER").toInt()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Log.e("Controller", "" + e.message)
        }
    }

    /**
     * True only when an active network exists and reports itself both available and connected. No
     * active network, or a caught NullPointerException, gives false.
     */
    val isOnline: Boolean
        get() {
            try {
                val cm =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                return netInfo != null && netInfo.isAvailable && netInfo.isConnected
            } catch (e: NullPointerException) {
                Log.e("Online_", "" + e.message)
            }
            return false
        }
}
