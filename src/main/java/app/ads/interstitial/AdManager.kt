/*
 * Loads and shows full-screen interstitial ads from Google AdMob and Facebook Audience Network,
 * governed by flags on StatusSaverController. showAdsIfConnected starts one load on the preferred
 * network when a connection is up. The load callbacks keep the ready ad in adMobAd or facebookAd,
 * and on failure they hand off to the other network while a shared failure count stays low.
 * showInterstitialAds counts calls and, once the click limit is reached, shows the held AdMob ad,
 * or else a loaded Facebook ad. Dismissing an ad reloads the same network so the next turn has one
 * ready.
 */
package app.ads.interstitial

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

import com.pelvavex.status.downloader.activities.StatusSaverController

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import statussaver.status.downloader.statusdownloader2020.R

class AdManager(val context: Context?) {

    /**
     * The AdMob ad ready to show. Null means none is held. onAdLoaded sets it, and a failed load
     * or a failed show clears it.
     */
    var adMobAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    var facebookAd: com.facebook.ads.InterstitialAd? = null
    /**
     * A failure count shared by both networks that limits cross-network fallback. Nothing in this
     * class resets it. Example: AdMob fails (1) and hands off to Facebook, Facebook fails (2) and
     * hands back since 2 <= 2, then AdMob fails (3) and stops since 3 < 3 is false.
     */
    var loadFailures = 0

    init {
        Log.e("StatusSaverAds", "Call StatusSaver class")
    }

    fun showInterstitialAds() {
        Log.e("StatusSaverAds", "showInterstitialAds call")
        if (!StatusSaverController.isAdFree) {
            try {
                // With adClickLimit 3, calls one and two only count, and call three reaches 3 and
                // attempts a show. A limit of 1 or less attempts a show on every call.
                StatusSaverController.adCounter++
                if (StatusSaverController.adCounter >= StatusSaverController.adClickLimit) {
                    // The counter resets before any ad is checked, so a turn with no ad ready is
                    // still used up.
                    StatusSaverController.adCounter = 0
                    if (adMobAd != null) {

                        // Showing needs context to be an Activity. Any other Context fails the
                        // cast, and the RuntimeException catch below absorbs that.
                        adMobAd!!.show(context as Activity)
                        adMobAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {

                            override fun onAdDismissedFullScreenContent() {
                                // Callback that fires when the ad is dismissed.
                                if (StatusSaverController.admobSwitchEnabled) {
                                    // Reloads straight after dismissal so adMobAd holds a fresh ad
                                    // for the next turn.
                                    loadAdMobAd()
                                }
                                // isDebugMode is true only while an AdMob ad is on screen. It is
                                // cleared on dismissal or a failed show.
                                StatusSaverController.isDebugMode = false
                                Log.e("StatusSaverAds", "Ad was dismissed.")

                            }

                            override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                                Log.e("StatusSaverAds", "Ad was Failed To Show.")
                                StatusSaverController.isDebugMode = false
                                // A used-up ad is dropped, so later actions can fall back or load anew.
                                adMobAd = null

                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when ad showed the fullscreen content.
                                StatusSaverController.isDebugMode = true
                                Log.e("StatusSaverAds", "Ad showed fullscreen content.")

                            }
                        })


                        Log.e("StatusSaverAds", "AdMobAd Show")


                    } else if (facebookAd != null && (facebookAd!!.isAdLoaded && !facebookAd!!.isAdInvalidated)) {
                        // The Facebook branch runs only when no AdMob ad is held. It also needs
                        // the ad to be loaded and not invalidated, and its listener reloads it
                        // after dismissal.
                        facebookAd!!.show()
                        Log.e("StatusSaverAds", "Facebook Show")


                    } else {
                        Log.e("StatusSaverAds", "No One  Show")

                    }
                }

            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * This context parameter shadows the property, so the connectivity check uses the caller's
     * context, while loads still use the property.
     */
    fun showAdsIfConnected(context: Context, adsMobId: String, fbId: String) {
        val isConnected: Boolean
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val ni = cm.activeNetworkInfo
            // activeNetworkInfo is null when no network is active, which counts as not connected.
            isConnected = ni != null && ni.isAvailable && ni.isConnected
        } catch (e: NullPointerException) {
            e.printStackTrace()
            Log.e("Error", "" + e.message)
            // If the connectivity lookup throws, no load is started.
            return
        }

        if (isConnected and !StatusSaverController.isAdFree) {
            // Only one network is asked per call. The other is reached through the else branch
            // when the preferred one is switched off, or through failure callbacks.
            if (StatusSaverController.admobPriority) {
                if (StatusSaverController.admobSwitchEnabled) {
                    loadAdMobAd()
                }
                else if (StatusSaverController.facebookAdsEnabled) {
                    loadFacebookAd()

                }
            } else {
                if (StatusSaverController.facebookAdsEnabled) {
                    loadFacebookAd()

                }
                else if (StatusSaverController.admobSwitchEnabled) {
                    loadAdMobAd()
                }
            }

        }
    }

    /**
     * Starts an async AdMob load with the unit id from resources. Nothing happens without a
     * context. If AdMob is switched off it defers to Facebook, and because each else branch needs
     * the other network's flag on, the two methods never bounce back and forth.
     */
    fun loadAdMobAd() {
        try {
            if (StatusSaverController.admobSwitchEnabled) {
                val adRequest: AdRequest =
                    AdRequest.Builder().build()
                if (context != null) {
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(
                        context,
                        context.resources.getString(R.string.admob_interstitial_main),
                        adRequest,
                        object : InterstitialAdLoadCallback() {


                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // Handle the error
                                Log.e("StatusSaverAds", adError.message)
                                adMobAd = null
                                loadFailures += 1
                                // Falls back to Facebook only while fewer than three failures have
                                // been counted across both networks.
                                if (loadFailures < 3 && StatusSaverController.facebookAdsEnabled) {
                                    loadFacebookAd()
                                }
                            }

                            override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                                Log.e("StatusSaverAds", "Ad was loaded.")
                                // The ad becomes visible to showInterstitialAds only from here on,
                                // so a show before this finds adMobAd null.
                                adMobAd = interstitialAd


                            }
                        })
                }
            } else if (StatusSaverController.facebookAdsEnabled) {
                loadFacebookAd()

            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }


    fun loadFacebookAd() {
        try {

            if (StatusSaverController.facebookAdsEnabled) {
                // The Facebook ad object is created once and reused for every later load.
                if (facebookAd == null) {
                    facebookAd =
                        InterstitialAd(
                            context,
                            context?.resources?.getString(R.string.facebook_interstitial_main)
                        )
                }


                // Skip loading when an ad is already loaded.
                if (facebookAd!!.isAdLoaded) {
                    Log.e("StatusSaverAds", "mInterstitialAd_FB Already loaded")
                } else {
                    // A new listener is attached on each load.
                    val interstitialAdListener: InterstitialAdListener =
                        object : InterstitialAdListener {
                            override fun onInterstitialDisplayed(ad: Ad) {
                                Log.e("StatusSaverAds", "Facebook Interstitial ad displayed.")
                            }

                            override fun onInterstitialDismissed(ad: Ad) {
                                Log.e("StatusSaverAds", "Facebook Interstitial ad dismissed.")
                                if (StatusSaverController.facebookAdsEnabled) {
                                    // Reloads after dismissal, and loading reuses the same
                                    // facebookAd object.
                                    loadFacebookAd()
                                }
                            }

                            override fun onError(ad: Ad, adError: AdError) {
                                Log.e(
                                    "StatusSaverAds",
                                    "Facebook Interstitial ad failed to load: " + adError.errorMessage
                                )
                                loadFailures += 1
                                // For an Int this matches the AdMob side's < 3 test: fallback
                                // happens on failures one and two only.
                                if (loadFailures <= 2) {
                                    if (StatusSaverController.admobSwitchEnabled) {
                                        loadAdMobAd()
                                    }
                                }
                            }

                            // Only logs. Readiness is read later through isAdLoaded when showing.
                            override fun onAdLoaded(ad: Ad) {


                                Log.e(
                                    "StatusSaverAds",
                                    "Facebook Interstitial ad is loaded and ready to be displayed!"
                                )

                            }

                            override fun onAdClicked(ad: Ad) {
                                // Ad clicked callback
                                Log.d("StatusSaverAds", "Facebook Interstitial ad clicked!")
                            }

                            override fun onLoggingImpression(ad: Ad) { // Ad impression logged callback
                                Log.d("StatusSaverAds", "Facebook Interstitial ad impression logged!")
                            }
                        }

                    facebookAd!!.loadAd(
                        facebookAd!!.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build()
                    )
                }
            } else if (StatusSaverController.admobSwitchEnabled) {
                // Runs only when Facebook is switched off and AdMob is on.
                loadAdMobAd()

            }
        } catch (e: RuntimeException) {
            // Runtime errors from building or loading are printed and leave the current ad fields
            // as they were.
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Holds a shared AdManager. This class itself never assigns it.
         */
        @JvmField
        var instance: AdManager? = null


    }
}
