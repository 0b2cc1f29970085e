/*
 * Click handler for the free, reward-based option on the remove-ads screen. It first highlights
 * the free card and resets the monthly and yearly cards. It then uses the static ad-free flag and
 * the last reward time stored in the WhatsDeletedPref preferences to decide whether a promo is
 * already active. If none is active, it creates and loads a BillingData for the activity and opens
 * the remove-ads dialog, whose watch-ad and cancel buttons get their own listeners; otherwise it
 * shows the already-promo toast. In both cases it ends by giving the free card a larger layout
 * weight than the other two.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.interstitial.BillingData;
import com.pelvavex.status.downloader.activities.RemoveAdsActivity;
import com.pelvavex.status.downloader.activities.StatusSaverController;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import statussaver.status.downloader.statusdownloader2020.R;

public final class FreeClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;


    @Override
    public final void onClick(View view) {
        RemoveAdsActivity this$0 = this.activity;
        boolean isPurchaseFlowActive = RemoveAdsActivity.isPurchaseFlowActive;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // i marks whether a promo is active: 0 means offer the reward dialog, and 1 means the user
        // is already ad-free or was rewarded recently.
        int i = 0;
        LinearLayout linearLayout = this$0.freeLayout;
        if (linearLayout != null) {
            // Highlighting happens before the check, so the free card looks selected even when
            // only the toast follows.
            linearLayout.setBackgroundResource(R.drawable.ic_rewarded_dark);
            LinearLayout linearLayout2 = this$0.monthlyLayout;
            if (linearLayout2 != null) {
                linearLayout2.setBackgroundResource(R.drawable.ic_monthly);
                LinearLayout linearLayout3 = this$0.yearlyLayout;
                if (linearLayout3 != null) {
                    linearLayout3.setBackgroundResource(R.drawable.ic_yearly);
                    Intrinsics.checkNotNullParameter(this$0, "context");
                    // Opens the preference store in which the reward time is read under the key
                    // isRewarded.
                    SharedPreferences preference = this$0.getSharedPreferences("WhatsDeletedPref", 0);
                    preference.edit();
                    // The promo counts as active while less than 900000 ms have passed since the last reward
                    if (StatusSaverController.isAdFree) i = 1;
                    else {
                        long time = System.currentTimeMillis();
                        // A missing key reads as 0, so for a user who was never rewarded the
                        // difference is the whole current time and the promo counts as inactive.
                        Number rewardedTime = preference.getLong("isRewarded", 0L);
                        Intrinsics.checkNotNullExpressionValue(rewardedTime, "preference.isRewarded");
                        long j2 = time - rewardedTime.longValue();
                        // Example: a reward 600000 ms ago gives 600000 < 900000, so i becomes 1
                        // and the toast shows; a reward 1000000 ms ago leaves i at 0 and opens the
                        // dialog.
                        if (j2 < 900000) {
                            Log.e("isAdDemo", "Within the 30 Min");
                            i = 1;
                        } else Log.e("isAdDemo", "Above the 30 Min");
                    }
                    if (i == 0) {
                        LinearLayout linearLayout4 = this$0.freeLayout;
                        if (linearLayout4 != null) {
                            linearLayout4.setBackgroundResource(R.drawable.ic_rewarded_dark);
                            try {
                                // A new BillingData is created and loaded before the dialog opens,
                                // and it is stored in the activity's billingData field, replacing
                                // any earlier one on each click.
                                BillingData billingData = new BillingData(this$0);
                                this$0.billingData = billingData;
                                billingData.load();
                                Dialog dialog = new Dialog(this$0);
                                // The window feature is requested before setContentView, which
                                // Android requires for feature requests.
                                dialog.requestWindowFeature(1);
                                Window window = dialog.getWindow();
                                // A dialog without a window throws here, and the catch below turns
                                // that into a stack trace instead of a crash.
                                Objects.requireNonNull(window);
                                Intrinsics.checkNotNull(window);
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                dialog.setContentView(R.layout.remove_ads_dialog);
                                // Both views come from remove_ads_dialog; if either id is missing,
                                // the setOnClickListener call throws, the catch swallows the error
                                // and the dialog is never shown.
                                ImageView imageView = (ImageView) dialog.findViewById(R.id.watchAd);
                                ImageView imageView2 = (ImageView) dialog.findViewById(R.id.cancel);
                                // Cancel is handled by DismissDialogListener, while the watch-ad
                                // button gets a RemoveAdsRewardListener holding both the activity
                                // and the dialog.
                                imageView2.setOnClickListener(new DismissDialogListener(dialog));
                                imageView.setOnClickListener(new RemoveAdsRewardListener(this$0, dialog));
                                dialog.show();
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Thrown when freeLayout is null; the message uses the text llFree
                            // rather than the field name.
                            Intrinsics.throwUninitializedPropertyAccessException("llFree");
                            throw null;
                        }
                    } else
                        Toast.makeText(this$0, this$0.getResources().getString(R.string.already_promo), Toast.LENGTH_LONG).show();
                    // Weights of 1.0, 1.2 and 1.0 make the free card the widest of the three, and
                    // a width of 0 lets the weight alone set each width.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                    LinearLayout linearLayout5 = this$0.monthlyLayout;
                    if (linearLayout5 != null) {
                        linearLayout5.setLayoutParams(layoutParams);
                        // The monthly and yearly cards get 30 by 20 margins, and the free card
                        // gets none.
                        layoutParams.setMargins(30, 20, 30, 20);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.2f);
                        LinearLayout linearLayout6 = this$0.freeLayout;
                        if (linearLayout6 != null) {
                            linearLayout6.setLayoutParams(layoutParams2);
                            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                            LinearLayout linearLayout7 = this$0.yearlyLayout;
                            if (linearLayout7 != null) {
                                linearLayout7.setLayoutParams(layoutParams3);
                                layoutParams3.setMargins(30, 20, 30, 20);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("llYearly");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("llFree");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("llMonthly");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("llYearly");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("llMonthly");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("llFree");
        throw null;
    }
    public FreeClickListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }
}
