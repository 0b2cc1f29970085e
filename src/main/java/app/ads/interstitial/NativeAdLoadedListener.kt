package app.ads.interstitial

import android.view.View
import com.google.android.gms.ads.formats.UnifiedNativeAd

/** Receives the loaded AdMob native ad and shows it in the helper's TemplateView, inside the ad area (as the Audience Network path does). */
class NativeAdLoadedListener(private val nativeAdHelper: NativeAdHelper) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
        nativeAdHelper.adShown = true
        nativeAdHelper.loaderLayout?.visibility = View.GONE
        nativeAdHelper.placeholderLayout?.visibility = View.VISIBLE
        nativeAdHelper.templateView.setNativeAd(unifiedNativeAd)
        nativeAdHelper.templateView.visibility = View.VISIBLE
    }
}
