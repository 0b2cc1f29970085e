/*
 * Click handler for the close control on the remove-ads screen; it goes through the activity's
 * back-press dispatcher, so any registered back callbacks run just as they would for a system back
 * press.
 */
package app.ui.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CrossClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;


    @Override
    public final void onClick(View view) {
        ComponentActivity this$0 = this.activity;
        boolean isPurchaseFlowActive = RemoveAdsActivity.isPurchaseFlowActive;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getOnBackPressedDispatcher().onBackPressed();
    }

    public CrossClickListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }
}
