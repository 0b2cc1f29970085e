/*
 * Click handler on RemoveAdsActivity that selects the yearly plan. It gives only the yearly layout
 * its dark background, stores the removeAdsId_yearly string in purchaseKey, and re-weights the
 * three plan layouts so the yearly one is widest.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

import kotlin.jvm.internal.Intrinsics;

import statussaver.status.downloader.statusdownloader2020.R;

public final class YearlyClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;

    @Override
    public final void onClick(View v) {
        RemoveAdsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LinearLayout layout = activity.freeLayout;
        // Each layout field is read and null-checked before use; a null field throws
        // UninitializedPropertyAccessException carrying the property name, for example llFree.
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llFree");
            throw null;
        }
        layout.setBackgroundResource(R.drawable.ic_rewarded);
        LinearLayout layout1 = activity.monthlyLayout;
        if (layout1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llMonthly");
            throw null;
        }
        layout1.setBackgroundResource(R.drawable.ic_monthly);
        LinearLayout layout2 = activity.yearlyLayout;
        if (layout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llYearly");
            throw null;
        }
        layout2.setBackgroundResource(R.drawable.ic_yearly_dark);
        // The resource string replaces any earlier purchaseKey value, and the Intrinsics checks
        // reject a null string before the assignment.
        String remove = activity.getResources().getString(R.string.removeAdsId_yearly);
        Intrinsics.checkNotNullExpressionValue(remove, "resources.getString(R.string.removeAdsId_yearly)");
        Intrinsics.checkNotNullParameter(remove, "<set-?>");
        activity.purchaseKey = remove;
        // Width 0 with a weight lets the parent share out space by weight, and height -1 is
        // MATCH_PARENT. Monthly and free get 1.0 while yearly gets 1.2, so if the three share one
        // horizontal row, yearly takes 1.2 of 3.2 parts, which is 37.5%.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, -1, 1.0F);
        LinearLayout layout3 = activity.monthlyLayout;
        if (layout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llMonthly");
            throw null;
        }
        layout3.setLayoutParams(layoutParams1);
        LinearLayout layout4 = activity.monthlyLayout;
        if (layout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llMonthly");
            throw null;
        }
        layout4.setPadding(5, 5, 5, 5);
        // The margins are set after the params are attached, and they still apply at the next
        // layout pass because the view holds this same params object.
        layoutParams1.setMargins(30, 20, 30, 20);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -1, 1.0F);
        LinearLayout layout5 = activity.freeLayout;
        if (layout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llFree");
            throw null;
        }
        layout5.setLayoutParams(layoutParams2);
        LinearLayout layout6 = activity.freeLayout;
        if (layout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llFree");
            throw null;
        }
        layout6.setPadding(5, 5, 5, 5);
        layoutParams2.setMargins(30, 20, 30, 20);
        // Yearly gets fresh params with default zero margins, and its padding is left unchanged.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, -1, 1.2F);
        LinearLayout layout7 = activity.yearlyLayout;
        if (layout7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llYearly");
            throw null;
        }
        layout7.setLayoutParams(layoutParams3);
    }

    public YearlyClickListener(RemoveAdsActivity activity) {
        this.activity = activity;
    }
}
