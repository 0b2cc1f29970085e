/*
 * Selects the monthly plan on the remove-ads screen. It swaps the backgrounds of the three plan
 * layouts and stores the monthly product id in activity.purchaseKey, which SubscribeClickListener
 * later passes to startPurchase. The monthly layout is also widened relative to the other two.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

import statussaver.status.downloader.statusdownloader2020.R;

public final class MonthlyClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;

    public MonthlyClickListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override
    public final void onClick(View view) {
        RemoveAdsActivity activity = this.activity;
        // Highlights the monthly plan and selects its product id
        activity.freeLayout.setBackgroundResource(R.drawable.ic_rewarded);
        // Only the monthly layout gets the dark drawable, which marks it as the selected one.
        activity.monthlyLayout.setBackgroundResource(R.drawable.ic_monthly_dark);
        activity.yearlyLayout.setBackgroundResource(R.drawable.ic_yearly);
        String string = activity.getResources().getString(R.string.removeAdsId_monthly);
        activity.purchaseKey = string;
        // Width 0 with weights lets the row split space by weight, and -1 is MATCH_PARENT height.
        // With weights 1.2, 1.0 and 1.0, monthly takes 1.2/3.2 = 37.5% of the width and the others
        // 31.25% each.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.2F);
        activity.monthlyLayout.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, -1, 1.0F);
        activity.freeLayout.setLayoutParams(params1);
        // Margins and padding are set only on the two unselected layouts. The monthly layout gets
        // none of either here.
        params1.setMargins(30, 20, 30, 20);
        activity.freeLayout.setPadding(10, 10, 10, 10);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, -1, 1.0F);
        activity.yearlyLayout.setLayoutParams(params2);
        activity.yearlyLayout.setPadding(10, 10, 10, 10);
        params2.setMargins(30, 20, 30, 20);
    }
}
