/*
 * Starts the purchase of the plan currently held in purchaseKey, which plan clicks such as
 * MonthlyClickListener set. An empty key shows a toast instead.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

import statussaver.status.downloader.statusdownloader2020.R;

public final class SubscribeClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;

    public SubscribeClickListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override
    public final void onClick(View view) {
        RemoveAdsActivity activity = this.activity;
        try {
            // The empty string is the only value that blocks a purchase here.
            if (!"".equals(activity.purchaseKey)) {
                activity.startPurchase(activity.purchaseKey);
            } else {
                Toast.makeText(activity, R.string.noText, Toast.LENGTH_LONG).show();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
