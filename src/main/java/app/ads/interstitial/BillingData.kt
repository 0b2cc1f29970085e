package app.ads.interstitial

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.pelvavex.status.downloader.activities.RemoveAdsActivity
import statussaver.status.downloader.statusdownloader2020.R

/**
 * The rewarded ad of the free plan: earning the reward stamps "isRewarded" with the current time,
 * which starts the 15-minute ad-free window. A tap before the ad has loaded waits behind the
 * activity's loading dialog, asks again, and shows the ad once it arrives.
 */
class BillingData(private val activity: RemoveAdsActivity) {

    var rewardedAd: RewardedAd? = null

    fun load() {
        RewardedAd.load(activity, activity.getString(R.string.admob_rewarded), AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    if (RemoveAdsActivity.rewardedAdClicked) {
                        activity.loadingDialog.dismiss()
                        show()
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("RewardedAd", loadAdError.message)
                    rewardedAd = null
                    activity.loadingDialog.dismiss()
                }
            })
    }

    fun show() {
        val ad = rewardedAd
        if (ad == null) {
            activity.loadingDialog.show()
            load()
            return
        }
        RemoveAdsActivity.rewardedAdClicked = false
        ad.show(activity) {
            activity.getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE).edit()
                .putLong("isRewarded", System.currentTimeMillis()).apply()
        }
    }
}
