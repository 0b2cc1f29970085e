package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

/**
 * Click handler that re-checks subscriptions, but only when the stored flag already says the app
 * was purchased.
 */
public final class RestoreClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;

    public RestoreClickListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override
    public final void onClick(View view) {
        RemoveAdsActivity activity = this.activity;
        if (!activity.purchasePreferences.isPurchased()) {
            Toast.makeText(activity, "Please purchase it first!!", Toast.LENGTH_SHORT).show();
        } else {
            BillingClient billingClient = activity.billingClient;
            RemoveAdsPurchaseUpdateListener listener = new RemoveAdsPurchaseUpdateListener(activity);
            if (billingClient == null) {
                // No purchase was started on this screen yet, so there is no client: connect one,
                // then query.
                BillingClient client = BillingClient.newBuilder(activity)
                        .setListener(new PurchaseUpdateListener(activity.purchaseKey, activity)).enablePendingPurchases().build();
                activity.billingClient = client;
                client.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        client.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, listener);
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                    }
                });
                return;
            }
            // Queries the subscriptions; a scheduled query reports its result to the listener itself
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, listener);
        }
    }
}
