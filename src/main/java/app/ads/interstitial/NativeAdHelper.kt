/*
 * Loads one native ad into either a Google TemplateView or a Facebook NativeAdLayout container,
 * picking the network from flags in StatusSaverController. loadAds checks connectivity and the
 * ad-free flag, hides both ad views, then starts with Google when admobSwitchEnabled is set and
 * otherwise with Facebook. Each network's failure callback increments the shared failureCount and
 * starts the other network while the count is at most 2. A loaded Google ad goes to
 * NativeAdLoadedListener; a loaded Facebook ad switches the loader, placeholder and container
 * visibility and is bound by populateNativeAd.
 */
package app.ads.interstitial

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.pelvavex.status.downloader.activities.StatusSaverController
import java.util.ArrayList
import statussaver.status.downloader.statusdownloader2020.R

class NativeAdHelper(private var context: Context, private var adsId:String, var templateView: TemplateView, private var nativeAdContainer: NativeAdLayout, var loaderLayout: RelativeLayout?, var placeholderLayout: RelativeLayout?) {

    /**
     * Set by the first Facebook onAdLoaded; that first load shows the placeholder and container
     * and hides the template view, and later loads only hide the placeholder and loader.
     */
    var adShown = false
    /**
     * Starts as the native_banner_ad_unit layout from init and is replaced by a native_ads layout
     * each time populateNativeAd runs.
     */
    var bannerView: LinearLayout
    /**
     * Counts failures from both networks together, so a fallback is started on the first and
     * second failures; the third failure (count 3) starts none.
     */
    var failureCount:Int = 0
    /**
     * The Facebook ad currently loading; a new one replaces it on each loadFacebookAd call.
     */
    var nativeAd: NativeAd? = null

    /**
     * Binds the loaded ad to a fresh layout: it fills the text views, puts an AdOptionsView in the
     * ad-choices slot, and registers the title and call-to-action for clicks. If the inflated root
     * is not a LinearLayout, the cast throws before removeAllViews runs, so the container keeps
     * its old content.
     */
    private fun populateNativeAd(nativeAdHelper: NativeAdHelper, nativeAd: NativeAd) {
        try {
            // Clears this ad's earlier view registration before it is registered again on the new
            // layout.
            nativeAd.unregisterView()
            // attachToRoot is false, so the returned root can be cast and is added explicitly;
            // an earlier banner is removed first, so the container holds one.
            bannerView = LayoutInflater.from(nativeAdHelper.context).inflate(R.layout.native_ads, nativeAdHelper.nativeAdContainer, false) as LinearLayout
            nativeAdContainer.removeAllViews()
            nativeAdContainer.addView(bannerView)

            val adChoicesContainer =
              bannerView.findViewById<LinearLayout>(R.id.ad_choices_container)

          // Create the AdOptionsView
          val adOptionsView =
                AdOptionsView(nativeAdHelper.context, nativeAd, nativeAdHelper.nativeAdContainer)
           // Clearing first leaves the AdOptionsView as the only child, at index 0.
           adChoicesContainer.removeAllViews()
           adChoicesContainer.addView(adOptionsView, 0)


           val nativeAdIcon = bannerView.findViewById<MediaView>(R.id.native_ad_icon)
          val nativeAdTitle = bannerView.findViewById<TextView>(R.id.native_ad_title)
          val nativeAdMedia = bannerView.findViewById<MediaView>(R.id.native_ad_media)
          val nativeAdSocialContext = bannerView.findViewById<TextView>(R.id.native_ad_social_context)
          val nativeAdBody = bannerView.findViewById<TextView>(R.id.native_ad_body)
         val sponsoredLabel = bannerView.findViewById<TextView>(R.id.native_ad_sponsored_label)
          val nativeAdCallToAction = bannerView.findViewById<Button>(R.id.native_ad_call_to_action)


          // Set the Text.
          nativeAdTitle.setText(nativeAd.advertiserName)
          nativeAdBody.setText(nativeAd.adBodyText)
         nativeAdSocialContext.setText(nativeAd.adSocialContext)
         // INVISIBLE rather than GONE, so the button still takes up its space when the ad has no
         // call to action.
         nativeAdCallToAction.setVisibility(if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE)
         nativeAdCallToAction.setText(nativeAd.adCallToAction)
         sponsoredLabel.setText(nativeAd.sponsoredTranslation)

         // Create a list of clickable views
          val clickableViews = ArrayList<View>()
          clickableViews.add(nativeAdTitle)
          clickableViews.add(nativeAdCallToAction)

         // Register the Title and CTA button to listen for clicks.
          nativeAd.registerViewForInteraction(
                  bannerView,
                  nativeAdMedia,
                  nativeAdIcon,
              clickableViews)

        }catch (e:ClassCastException){
           e.printStackTrace()
           }
     }

    /**
     * Uses the placement id in StatusSaverController.facebookNativeMain; the listener reads the
     * nativeAd field, so only the ad created by the latest call passes the check in onAdLoaded.
     */
    fun loadFacebookAd() {
        nativeAd=NativeAd(context, StatusSaverController.facebookNativeMain)
        var nativeAdListener = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {

            }
            override fun onAdLoaded(ad: Ad) {
                // Reference check: a callback from an earlier NativeAd instance is ignored.
                if (nativeAd==null || nativeAd !== ad) {
                  return
              }
                try {
                    if (!adShown) {
                        adShown = true
                        // If placeholderLayout or loaderLayout is null, the NullPointerException
                        // is caught below and populateNativeAd is not reached.
                        placeholderLayout!!.visibility = View.VISIBLE
                        loaderLayout!!.visibility = View.GONE
                        templateView.visibility = View.GONE
                        nativeAdContainer.visibility = View.VISIBLE
                    }else{
                        placeholderLayout!!.visibility = View.GONE
                        loaderLayout!!.visibility = View.GONE
                    }
                    // Inflate Native Ad into Container
                    populateNativeAd(this@NativeAdHelper, nativeAd!!)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
            override fun onError(ad: Ad, adError: AdError) {
                // Example: Google fails (count 1) and Facebook is tried, Facebook fails (count 2)
                // and Google is tried again, Google fails (count 3) and nothing more is loaded.
                failureCount++

                if (failureCount <= 2 && StatusSaverController.admobSwitchEnabled) {
                    loadGoogleAd()
                }
            }

            override fun onAdClicked(ad: Ad) {
            }

            override fun onLoggingImpression(ad: Ad) {
            }
        }
        nativeAd!!.loadAd(
            nativeAd!!.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build()
        )
     }


    fun loadGoogleAd() {

        // Does nothing when the AdMob switch is off, so a Facebook failure with this switch off
        // ends the fallback chain.
        if (StatusSaverController.admobSwitchEnabled) {
            var adLoader = AdLoader.Builder(context, adsId)
                    .forUnifiedNativeAd(NativeAdLoadedListener(this@NativeAdHelper))
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                            failureCount++
                            if (failureCount <= 2 && StatusSaverController.facebookAdsEnabled) {
                                loadFacebookAd()
                            }
                        }
                    })
                    .build()
            // The request is built with a registered test device id.
            var builder = AdRequest.Builder()
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
          adLoader.loadAd(builder.build())
         }
     }
    /**
     * Loads only with an active, connected network and when the user is not ad-free; otherwise all
     * four views are hidden.
     */
    fun loadAds(){
        Log.e("NativeAdsClass","Load Adapter Ads")
        var networkAvailable:Boolean = false
        // If any step throws a NullPointerException, networkAvailable stays false and the else
        // branch hides the views.
        try {
           var connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var networkInfo: NetworkInfo? = connectivityManager.getActiveNetworkInfo()
            networkAvailable = (null != networkInfo && networkInfo!!.isAvailable && networkInfo!!.isConnected)
           } catch (e:NullPointerException) {
            e.printStackTrace()
            var msg: String? = e.message
            Log.e("Error", "" + msg)

           }
        if(networkAvailable && !StatusSaverController.isAdFree) {
           nativeAdContainer.visibility =  View.GONE
               templateView.visibility = View.GONE
            // With both networks disabled, the placeholder and loader are hidden too, and neither
            // load branch below runs.
            if (!StatusSaverController.facebookAdsEnabled && !StatusSaverController.admobSwitchEnabled) {
                    placeholderLayout?.visibility = View.GONE
                    loaderLayout?.visibility = View.GONE
                    templateView.visibility = View.GONE
                    nativeAdContainer.visibility = View.GONE
                }
             // Google takes priority when both networks are enabled; Facebook is only a fallback.
             if (StatusSaverController.admobSwitchEnabled) {

                    loadGoogleAd()
                } else {
                    if (StatusSaverController.facebookAdsEnabled) {
                       loadFacebookAd()
                    }
                }
        }else{
            placeholderLayout?.visibility = View.GONE
            loaderLayout?.visibility = View.GONE
            templateView.visibility = View.GONE
            nativeAdContainer.visibility = View.GONE
        }
    }

    init{
        // bannerView is non-null, so it needs a value at construction, before any ad is populated.
        bannerView = LayoutInflater.from(context).inflate(R.layout.native_banner_ad_unit, nativeAdContainer, false) as LinearLayout
     }


}
