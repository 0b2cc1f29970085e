/*
 * Handles the reward option in a remove-ads dialog. It sets a flag, shows the activity's
 * billingData, and then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

import app.ads.interstitial.BillingData;

public final class RemoveAdsRewardListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;
    public final Dialog dialog;

    public RemoveAdsRewardListener(RemoveAdsActivity removeAdsActivity, Dialog dialog) {
        this.activity = removeAdsActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The static flag is set before show is called, so it is already true if show reports back
        // synchronously.
        RemoveAdsActivity.rewardedAdClicked = true;
        BillingData rewardedAd = this.activity.billingData;
        rewardedAd.show();
        this.dialog.dismiss();
    }
}
