/*
 * Click handler for the cancel control on the remove-ads screen; it only shows a long toast
 * telling the user to buy a monthly or yearly package first, and it changes no state.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;


    @Override
    public final void onClick(View view) {
        RemoveAdsActivity this$0 = this.activity;
        boolean isPurchaseFlowActive = RemoveAdsActivity.isPurchaseFlowActive;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Toast.makeText(this$0, "Purchase Monthly Or Yearly Package First!", Toast.LENGTH_LONG).show();
    }

    public CancelClickListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }
}
