package app.ui.listeners;

import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import app.statussaver.ChatAppPrefs;

import java.util.List;

public final class RemoveAdsPurchaseUpdateListener implements PurchaseHistoryResponseListener {
    public final RemoveAdsActivity activity;

    public RemoveAdsPurchaseUpdateListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        // Only result code 1 clears the stored purchase flag. Other codes and the purchase list
        // are ignored.
        if (billingResult.getResponseCode() == 1) {
            ChatAppPrefs preference = this.activity.purchasePreferences;
            preference.editor.putBoolean("isAppPurchased", false);
            preference.editor.commit();
        }
    }
}
