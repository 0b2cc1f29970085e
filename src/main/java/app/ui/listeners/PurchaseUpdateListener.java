/*
 * Purchase-result callback for the remove-ads screen, built with the product key the user chose.
 * When the result's a field is 0 and the list is non-null, it records the purchase in the
 * activity's ChatAppPrefs, as isMonthly for the monthly key and isAppPurchased for any other key,
 * and then relaunches the app. Any other result only shows a toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.statussaver.ChatAppPrefs;
import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import statussaver.status.downloader.statusdownloader2020.R;

public final class PurchaseUpdateListener implements d.a.a.a.PurchasesListener {
    public final String purchaseKey;
    public final RemoveAdsActivity activity;


    @Override
    public final void onPurchaseResult(d.a.a.a.e_2 billingResult, List list) {
        String purchaseKey = this.purchaseKey;
        RemoveAdsActivity this$0 = this.activity;
        boolean isPurchaseFlowActive = RemoveAdsActivity.isPurchaseFlowActive;
        Intrinsics.checkNotNullParameter(purchaseKey, "$purchaseKey");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A null list fails this check even when a is 0, and the toast then reads Item not found.
        if (list != null && billingResult.a == 0) {
            // Any key other than the monthly id string goes to the isAppPurchased branch.
            if (purchaseKey.equals(this$0.getString(R.string.removeAdsId_monthly))) {
                ChatAppPrefs chatAppPrefs = this$0.purchasePreferences;
                if (chatAppPrefs != null) {
                    chatAppPrefs.editor.putBoolean("isMonthly", true);
                    // apply saves in the background and commit saves at once; in both branches the
                    // in-memory value is updated before the relaunch starts.
                    chatAppPrefs.editor.apply();
                } else Intrinsics.throwUninitializedPropertyAccessException("preference");
            } else {
                ChatAppPrefs chatAppPrefs2 = this$0.purchasePreferences;
                if (chatAppPrefs2 != null) {
                    chatAppPrefs2.editor.putBoolean("isAppPurchased", true);
                    chatAppPrefs2.editor.commit();
                } else Intrinsics.throwUninitializedPropertyAccessException("preference");
            }
            // Relaunch the app from a clean task after a successful purchase
            Intent intent = this$0.getBaseContext().getPackageManager().getLaunchIntentForPackage(this$0.getBaseContext().getPackageName());
            // If the package has no launch intent, this throws an exception and nothing is
            // started.
            Intrinsics.checkNotNull(intent);
            intent.addFlags(67108864);
            intent.addFlags(32768);
            this$0.startActivity(intent);
        } else {
            // Example: a equal to 1 shows Purchase Cancel by user, while 0 with a null list, or
            // any other code, shows Item not found.
            Toast.makeText(this$0, (billingResult.a == 1 ? "Purchase Cancel by user" : "Item not found"), Toast.LENGTH_SHORT).show();
        }
    }

    public PurchaseUpdateListener(String purchaseKey, RemoveAdsActivity activity) {
        this.purchaseKey = purchaseKey;
        this.activity = activity;
    }
}
