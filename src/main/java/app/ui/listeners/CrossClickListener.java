package app.ui.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

public final class CrossClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;


    @Override
    public final void onClick(View view) {
        ComponentActivity this$0 = this.activity;
        boolean isPurchaseFlowActive = RemoveAdsActivity.isPurchaseFlowActive;
        g.p.b.e_2.d(this$0, "this$0");
        this$0.t.b();
    }

    public CrossClickListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }
}
