/*
 * Handles the restore button. If purchasePreferences says nothing was bought, it shows a toast and
 * stops. Otherwise it starts a subscription query whose result reaches
 * RemoveAdsPurchaseUpdateListener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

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
            d.a.a.a.a billingClient = activity.billingClient;
            RemoveAdsPurchaseUpdateListener listener = new RemoveAdsPurchaseUpdateListener(activity);
            d.a.a.a.b_2 clientImpl = (d.a.a.a.b_2) billingClient;
            d.a.a.a.e_2 billingResult;
            // Queries the subscriptions; a scheduled query reports its result to the listener itself
            if (!clientImpl.a()) {
                billingResult = d.a.a.a.l.k;
            } else {
                // The query is scheduled through e with a 30000 ms argument. A non-null return
                // ends the click here, and a null return reports the result of d() instead.
                if (clientImpl.e(new d.a.a.a.f_2(clientImpl, "subs", listener), 30000L,
                        new d.a.a.a.s(listener), clientImpl.b()) != null) {
                    return;
                }
                billingResult = clientImpl.d();
            }
            listener.onPurchasesUpdated(billingResult, null);
        }
    }
}
