package com.pelvavex.status.downloader.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import app.ui.listeners.PurchaseUpdateListener;
import app.ui.listeners.CrossClickListener;
import app.ui.listeners.FreeClickListener;
import app.ui.listeners.CancelClickListener;
import app.ui.listeners.RestoreClickListener;
import app.ui.listeners.TermsClickListener;
import app.ui.listeners.MonthlyClickListener;
import app.ui.listeners.SubscribeClickListener;
import app.ui.listeners.PrivacyClickListener;
import app.ui.listeners.YearlyClickListener;
import app.ui.listeners.SkuDetailsCallback;
import app.ads.interstitial.BillingData;
import app.statussaver.ChatAppPrefs;

import java.util.ArrayList;

import statussaver.status.downloader.statusdownloader2020.R;

public final class RemoveAdsActivity extends AppCompatActivity {
    public LinearLayout freeLayout;
    public LinearLayout monthlyLayout;
    public LinearLayout yearlyLayout;
    public ImageView crossButton;
    public TextView cancelButton;
    public TextView privacyText;
    public TextView termsText;
    public TextView restoreText;
    public CardView subscribeButton;

    public static boolean isPurchaseFlowActive = false;
    public static boolean rewardedAdClicked = false;
    public BillingClient billingClient;
    public BillingData billingData;
    public String purchaseKey = "";
    public ChatAppPrefs purchasePreferences;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);

        StatusSaverController.isTestDevice = true;
        StatusSaverController.isDebugMode = true;

        freeLayout = findViewById(R.id.llFree);
        monthlyLayout = findViewById(R.id.llMonthly);
        yearlyLayout = findViewById(R.id.llYearly);

        cancelButton = findViewById(R.id.btnCancel);

        subscribeButton = findViewById(R.id.btnSub);
        crossButton = findViewById(R.id.crossBtn);

        termsText = findViewById(R.id.termsServices);
        privacyText = findViewById(R.id.privacyPolicy);
        restoreText = findViewById(R.id.restorePurchase);


        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.loading_ad));

        purchasePreferences = new ChatAppPrefs(this);

        boolean isAdDemo = true;

        SharedPreferences preference = getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE);
        preference.edit();

        // When the app is already ad free this check is skipped and isAdDemo stays true, so the
        // free option is shown as active unless a plan was bought.
        if (!StatusSaverController.isAdFree) {

            long currentTime = System.currentTimeMillis();
            Number rewardedTime = preference.getLong("isRewarded", 0L);
            long timeInMilli = rewardedTime.longValue();
            // The window is 900000 ms, which is 15 minutes; the log text says 30 and does not
            // match this value.
            long rewardWindow = 900000;
            // A reward stamped at 1000000 ms stays active until 1900000 ms; with no stored stamp
            // the default 0 makes any current time fall outside the window.
            if ((currentTime - timeInMilli) < rewardWindow) {
                Log.e("isAdDemo", "Within the 30 Min");
                isAdDemo = true;
            } else {
                Log.e("isAdDemo", "Above the 30 Min");
                isAdDemo = false;
            }

        }


        // A bought plan comes before an active reward, so the free option is not marked then.
        if (purchasePreferences.preferences.getBoolean("isMonthly", false) || purchasePreferences.isPurchased()) {
            isAdDemo = false;
        }

        // These branches are exclusive, and the first match wins; a bought plan has already
        // cleared isAdDemo. Each branch makes only its own option unclickable, but a listener set
        // later makes that view clickable again.
        if (isAdDemo) {
            freeLayout.setBackgroundResource(R.drawable.ic_rewarded_dark);
            monthlyLayout.setBackgroundResource(R.drawable.ic_monthly);
            yearlyLayout.setBackgroundResource(R.drawable.ic_yearly);
            freeLayout.setClickable(false);
        } else if (purchasePreferences.preferences.getBoolean("isMonthly", false)) {
            freeLayout.setBackgroundResource(R.drawable.ic_rewarded);
            monthlyLayout.setBackgroundResource(R.drawable.ic_monthly_dark);
            yearlyLayout.setBackgroundResource(R.drawable.ic_yearly);
            monthlyLayout.setClickable(false);
        } else if (purchasePreferences.isPurchased()) {
            freeLayout.setBackgroundResource(R.drawable.ic_rewarded);
            monthlyLayout.setBackgroundResource(R.drawable.ic_monthly);
            yearlyLayout.setBackgroundResource(R.drawable.ic_yearly_dark);
            yearlyLayout.setClickable(false);
        }


        crossButton.setOnClickListener(new CrossClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));

        freeLayout.setOnClickListener(new FreeClickListener(this));

        monthlyLayout.setOnClickListener(new MonthlyClickListener(this));

        yearlyLayout.setOnClickListener(new YearlyClickListener(this));

        subscribeButton.setOnClickListener(new SubscribeClickListener(this));

        privacyText.setOnClickListener(new PrivacyClickListener(this));

        termsText.setOnClickListener(new TermsClickListener(this));

        restoreText.setOnClickListener(new RestoreClickListener(this));

    }

    /**
     * Builds a new billing client for each purchase attempt, then connects and queries the details
     * of one subscription product.
     */
    public final void startPurchase(final String productId) {
        PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(productId, this);

        BillingClient mBillingClient = BillingClient.newBuilder(this).setListener(purchaseUpdateListener).enablePendingPurchases().build();
        this.billingClient = mBillingClient;
        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult mBillingResponse) {
                // Response code 0 means success; any other code ends setup silently with no
                // callback to the user.
                if (mBillingResponse.getResponseCode() == 0) {
                    Log.e("TAG", "Billing client successfully set up");
                    RemoveAdsActivity remAds = RemoveAdsActivity.this;
                    ArrayList<String> skuList = new ArrayList<>();
                    BillingClient billingClient = remAds.billingClient;

                    if (billingClient.isReady()) {
                        skuList.add(productId);
                        SkuDetailsCallback detailsCallback = new SkuDetailsCallback(remAds);
                        // Query the subscription details of the selected product
                        // If the client drops between setup and query, the callback still runs
                        // with a failure result, so the details callback always gets an answer.
                        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                                .setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build(), detailsCallback);
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e("TAG", "Billing service disconnected");
            }
        };

        // Connect to the Play billing service
        mBillingClient.startConnection(billingClientStateListener);
    }


}
