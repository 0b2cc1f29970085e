package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Takes the SKU query result for RemoveAdsActivity and starts one purchase flow for each SKU
 * returned.
 */
public final class SkuDetailsCallback implements SkuDetailsResponseListener {
    public final RemoveAdsActivity activity;

    @Override
    public final void onSkuDetailsResponse(BillingResult p0, List<SkuDetails> list) {
        RemoveAdsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Only a null list shows the "Item not found" toast; an empty list runs the loop zero
        // times and shows nothing.
        if (list != null) {
            Log.e("response", Intrinsics.stringPlus("onSkuDetailsResponse ", Integer.valueOf(p0.getResponseCode())));
            for (SkuDetails skuDetails : (List<SkuDetails>) list) {
                Log.e("skuDetails", skuDetails.toString());
                // Each SKU gets its own one-element list, so several SKUs start several flows in
                // turn. With one element the empty check never fires and the size > 1 checks are
                // skipped.
                BillingFlowParams qr = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                Intrinsics.checkNotNullExpressionValue(qr,
                        "newBuilder()\n                            .setSkuDetails(qRSkuDetail)\n                            .build()");
                BillingClient billingClient = activity.billingClient;
                if (billingClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClientRemoveAds");
                    throw null;
                }
                billingClient.launchBillingFlow(activity, qr);
            }
        } else {
            Log.e("TAG", "No skus found from query");
            Toast.makeText(activity, "Item not found", 0).show();
        }
    }

    public SkuDetailsCallback(RemoveAdsActivity activity) {
        this.activity = activity;
    }
}
