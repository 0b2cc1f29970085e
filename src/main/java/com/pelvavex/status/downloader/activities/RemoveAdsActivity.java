/*
 * Presents three plan options (a rewarded free option, monthly and yearly) plus a subscribe
 * button, and marks which option is current when the screen opens. onCreate reads a stored reward
 * time from the WhatsDeletedPref preferences and the purchase flags in ChatAppPrefs, picks at most
 * one option to darken, then gives every tappable view a listener built around this activity.
 * startPurchase creates a billing client tied to a PurchaseUpdateListener for the chosen product,
 * stores it in billingClient and tries to bind the Play Store billing service. When the setup
 * response code is 0, it queries the subscription details for that one product and reports them to
 * SkuDetailsCallback.
 */
package com.pelvavex.status.downloader.activities;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import d.a.a.a.l;
import d.a.a.a.m;
import d.a.a.a.n;
import d.a.a.a.o;
import d.a.a.a.q;
import d.a.a.a.t;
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
import java.util.List;
import java.util.concurrent.Future;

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
    /**
     * startPurchase sets this before any connection attempt, and the setup listener reads it back
     * through this field, so it must be assigned before the listener runs.
     */
    public d.a.a.a.a billingClient;
    public BillingData billingData;
    public String purchaseKey = "";
    public ChatAppPrefs purchasePreferences;
    /**
     * onCreate creates this and sets its message but does not show it.
     */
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

        // Starts true and turns false only when the app is not ad free and the reward has expired,
        // or when a plan was bought.
        boolean isAdDemo = true;

        // StatusMediaActivity opens the same preferences file; here it is only read.
        SharedPreferences preference = getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE);
        preference.edit();

        // When the app is already ad free this check is skipped and isAdDemo stays true, so the
        // free option is shown as active unless a plan was bought.
        if (!StatusSaverController.isAdFree) {

            long currentTime = System.currentTimeMillis();
            // A missing key reads as 0, so the elapsed time equals the whole current epoch time,
            // far beyond the window, and isAdDemo becomes false.
            Number rewardedTime = preference.getLong("isRewarded", 0L);
            long timeInMilli = rewardedTime.longValue();
            // Worked case: a reward stored 600000 ms ago gives 600000 < 900000, so the free option
            // counts as active; at 900000 ms or more it does not.
            long rewardWindow = 900000;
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
            // The dark drawable marks the current option and the plain drawables mark the other
            // two.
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


        // Every listener receives this activity and so can reach its public fields, such as
        // billingClient, billingData and loadingDialog.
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
     * Connects a new billing client for productId and, on a successful setup, queries that
     * product's subscription details. Each call builds a new client and replaces the reference in
     * billingClient.
     */
    public final void startPurchase(final String productId) {
        PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(productId, this);

        d.a.a.a.b_2 mBillingClient = new d.a.a.a.b_2(null, true, this, purchaseUpdateListener);
        this.billingClient = mBillingClient;
        d.a.a.a.c_2 billingClientStateListener = new d.a.a.a.c_2() {
            @Override
            public void a(d.a.a.a.e_2 mBillingResponse) {
                // Only response code 0 goes on; any other setup result, including those chosen
                // below when binding fails, ends here with no details query and no callback.
                if (mBillingResponse.a == 0) {
                    Log.e("TAG", "Billing client successfully set up");
                    RemoveAdsActivity remAds = RemoveAdsActivity.this;
                    ArrayList<String> skuList = new ArrayList<>();
                    // Read through the activity field, which startPurchase has already pointed at
                    // mBillingClient.
                    d.a.a.a.a billingClient = remAds.billingClient;

                    // When a() returns false, no query is sent and SkuDetailsCallback is never
                    // called.
                    if (billingClient.a()) {
                        skuList.add(productId);
                        ArrayList<String> skuParams = new ArrayList<>(skuList);
                        SkuDetailsCallback detailsCallback = new SkuDetailsCallback(remAds);
                        // Query the subscription details of the selected product
                        d.a.a.a.b_2 clientImpl = (d.a.a.a.b_2) billingClient;
                        d.a.a.a.e_2 result;
                        if (!clientImpl.a()) {
                            result = l.k;
                        } else if (TextUtils.isEmpty("subs")) {
                            d.e.b.d.f.h.a.f("BillingClient",
                                    "Please fix the input params. SKU type can't be empty.");
                            result = l.e;
                        } else {
                            ArrayList skuEntries = new ArrayList<>();
                            // A null or empty product id throws IllegalArgumentException from
                            // inside this listener, before any query is sent.
                            for (String sku : skuParams) {
                                if (TextUtils.isEmpty(sku)) {
                                    throw new IllegalArgumentException("SKU must be set.");
                                }
                                skuEntries.add(new m(sku));
                            }
                            // A non-null Future means the query task was handed off and
                            // detailsCallback is left to it, so the method returns; only a null
                            // Future falls through to report clientImpl.d() at once.
                            if ((Future) clientImpl.e(new q(clientImpl, "subs", skuEntries, detailsCallback), 30000L, new t(detailsCallback), clientImpl.b()) != null) {
                                return;
                            }
                            result = clientImpl.d();
                        }
                        // Every synchronous path reports here with a null details list, so the
                        // callback has to accept null.
                        detailsCallback.onSkuDetailsResponse(result, null);
                    }
                }
            }

            @Override
            public void b() {
                Log.e("TAG", "Billing service disconnected");
            }
        };

        // Connect to the Play billing service
        d.a.a.a.e_2 setupResult;
        // The first three branches stop before binding and pass their result straight to the
        // listener at the end of the method.
        if (mBillingClient.a()) {
            d.e.b.d.f.h.a.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupResult = l.j;
        } else if (mBillingClient.a_4 == 1) {
            d.e.b.d.f.h.a.f("BillingClient", "Client is already in the process of connecting to billing service.");
            setupResult = l.c;
        } else if (mBillingClient.a_4 == 3) {
            d.e.b.d.f.h.a.f("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            setupResult = l.k;
        } else {
            // a_4 is set to 1 before binding, the value that the branch above treats as already
            // connecting; it goes back to 0 below if binding cannot start.
            mBillingClient.a_4 = 1;
            o broadcastManager = mBillingClient.d_5;
            n receiver = broadcastManager.b;
            Context appContext = broadcastManager.a;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // receiver.b guards the registration so the same receiver is registered on this
            // context only once.
            if (!receiver.b) {
                appContext.registerReceiver(receiver.c.b, filter);
                receiver.b = true;
            }
            d.e.b.d.f.h.a.e("BillingClient", "Starting in-app billing setup.");
            mBillingClient.g = new d.a.a.a.j_2(mBillingClient, billingClientStateListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is considered, and it is accepted only when it
            // belongs to com.android.vending and has a class name.
            List<ResolveInfo> services = mBillingClient.e.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    String errorMessage;
                    if ("com.android.vending".equals(packageName) && name != null) {
                        ComponentName component = new ComponentName(packageName, name);
                        Intent explicitIntent = new Intent(intent);
                        explicitIntent.setComponent(component);
                        explicitIntent.putExtra("playBillingLibraryVersion", mBillingClient.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns
                        // without calling the listener here, leaving the result to the connection
                        // object stored in g.
                        if (mBillingClient.e.bindService(explicitIntent, mBillingClient.g, 1)) {
                            d.e.b.d.f.h.a.e("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        errorMessage = "Connection to Billing service is blocked.";
                    } else {
                        errorMessage = "The device doesn't have valid Play Store.";
                    }
                    d.e.b.d.f.h.a.f("BillingClient", errorMessage);
                }
            }
            // Reached when no service resolves, the service info is null, the package does not
            // match or binding is refused; the state returns to 0 so the client is not left marked
            // as connecting.
            mBillingClient.a_4 = 0;
            d.e.b.d.f.h.a.e("BillingClient", "Billing service unavailable on device.");
            setupResult = l.b;
        }
        // Runs synchronously for every path that did not bind, on the thread that called
        // startPurchase.
        billingClientStateListener.a(setupResult);

    }


}
