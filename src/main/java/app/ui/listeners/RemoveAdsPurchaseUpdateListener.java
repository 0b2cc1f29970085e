/*
 * Receives the purchase query result started by RestoreClickListener.
 */
package app.ui.listeners;

import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

import app.statussaver.ChatAppPrefs;

import java.util.List;

public final class RemoveAdsPurchaseUpdateListener implements d.a.a.a.PurchaseHistoryListener {
    public final RemoveAdsActivity activity;

    public RemoveAdsPurchaseUpdateListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override
    public final void onPurchasesUpdated(d.a.a.a.e_2 billingResult, List list) {
        // When field a of the result is 1, the isAppPurchased flag is set to false and committed.
        // Any other value leaves the preferences unchanged, and the purchase list is not read.
        if (billingResult.a == 1) {
            ChatAppPrefs preference = this.activity.purchasePreferences;
            preference.editor.putBoolean("isAppPurchased", false);
            preference.editor.commit();
        }
    }
}
