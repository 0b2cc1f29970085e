/*
 * Receives the result of a SKU details query for RemoveAdsActivity and, for each returned SKU,
 * tries to start a purchase through the activity's billing client. Each SKU runs through the same
 * steps: list checks, a hand-filled d_2 parameter object, a readiness check a() on the client,
 * feature checks, a Bundle of extra parameters, a callable whose Bundle is awaited for up to 5000
 * ms, and finally the launch of ProxyBillingActivity with the returned BUY_INTENT. Failure paths
 * choose a preset result from l and pass it to the client's c method. A null list shows an "Item
 * not found" toast instead.
 */
package app.ui.listeners;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetailsCallback implements d.a.a.a.SkuDetailsListener {
    /**
     * Every purchase attempt uses this activity's billingClient and the intent that launched it;
     * the activity is also the Toast context when nothing is found.
     */
    public final RemoveAdsActivity activity;

    @Override
    public final void onSkuDetailsResponse(d.a.a.a.e_2 p0, List list) {
        RemoveAdsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // p0 must be non-null; list may be null, and a null list is the "nothing found" path.
        Intrinsics.checkNotNullParameter(p0, "p0");
        if (list != null) {
            // Only field a of p0 is logged; the loop below runs whatever value it holds.
            Log.e("response", Intrinsics.stringPlus("onSkuDetailsResponse ", Integer.valueOf(p0.a)));
            for (SkuDetails skuDetails : (List<SkuDetails>) list) {
                Log.e("skuDetails", skuDetails.toString());
                // Each SKU gets its own one-item list, so every SKU in the response starts a
                // separate purchase attempt, one after another.
                ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                skuDetailsList.add(skuDetails);
                // An empty list or a null entry throws IllegalArgumentException out of this
                // callback, and any remaining SKUs are not processed.
                if (skuDetailsList.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }
                int size = skuDetailsList.size();
                for (int index = 0; index < size; index++) {
                    if (skuDetailsList.get(index) == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }
                // With more than one entry, every entry must match the first entry's b() and c()
                // values unless either side's b() is play_pass_subs; for example subs with inapp
                // throws, while subs with play_pass_subs passes.
                if (skuDetailsList.size() > 1) {
                    SkuDetails first = skuDetailsList.get(0);
                    String firstType = first.b();
                    int typeCount = skuDetailsList.size();
                    for (int index = 0; index < typeCount; index++) {
                        SkuDetails other = skuDetailsList.get(index);
                        if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                && !firstType.equals(other.b())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String firstPackage = first.c();
                    int packageCount = skuDetailsList.size();
                    for (int index = 0; index < packageCount; index++) {
                        SkuDetails other = skuDetailsList.get(index);
                        if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                && !firstPackage.equals(other.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                // Because b, c and d stay null, e stays 0 and g stays false, field a is the only
                // qr value that can change the extra-params check and the apiVersion choice below.
                d.a.a.a.d_2 qr = new d.a.a.a.d_2();
                qr.a = !skuDetailsList.get(0).c().isEmpty();
                qr.b = null;
                qr.d = null;
                qr.c = null;
                qr.e = 0;
                qr.f = skuDetailsList;
                qr.g = false;
                Intrinsics.checkNotNullExpressionValue(qr,
                        "newBuilder()\n                            .setSkuDetails(qRSkuDetail)\n                            .build()");
                // A null billingClient makes Intrinsics throw UninitializedPropertyAccessException
                // naming billingClientRemoveAds.
                d.a.a.a.a billingClient = activity.billingClient;
                if (billingClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClientRemoveAds");
                    throw null;
                }
                // The cast requires the client to be a b_2; any other implementation fails here
                // with ClassCastException.
                d.a.a.a.b_2 billingClientInApp = (d.a.a.a.b_2) billingClient;
                d.a.a.a.e_2 result;
                // The labelled blocks route every outcome. break launch, reached after a feature
                // check or after break flow, goes straight to c(result). break disconnected, or a
                // false a(), falls through to result l.k. continue skips c(result) for the current
                // SKU.
                launch: {
                    disconnected: {
                        // When a() is false, nothing is built and the attempt ends with l.k.
                        if (billingClientInApp.a()) {
                            ArrayList skusList = new ArrayList<>();
                            skusList.addAll(qr.f);
                            SkuDetails firstSku = (SkuDetails) skusList.get(0);
                            String skuType = firstSku.b();
                            // A b() value of subs requires flag h; without it the subscriptions
                            // message is logged and the result is l.m.
                            if (skuType.equals("subs") && !billingClientInApp.h) {
                                d.e.b.d.f.h.a.f("BillingClient", "Current client doesn't support subscriptions.");
                                result = d.a.a.a.l.m;
                            } else if ((!qr.g && qr.b == null && qr.d == null && qr.e == 0 && !qr.a ? 0 : 1) != 0
                                    && !billingClientInApp.j) {
                                d.e.b.d.f.h.a.f("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                result = d.a.a.a.l.f;
                            } else if (skusList.size() <= 1 || billingClientInApp.o) {
                                // string joins each SKU's toString with ", " between entries, so
                                // SKUs X and Y give "X, Y"; it appears only in log messages.
                                String string = "";
                                for (int index = 0; index < skusList.size(); index++) {
                                    String prefix = String.valueOf(string);
                                    String item = String.valueOf(skusList.get(index));
                                    string = d.a.c.a.a.o(new StringBuilder(prefix.length() + item.length()), prefix, item);
                                    if (index < skusList.size() - 1) {
                                        string = String.valueOf(string).concat(", ");
                                    }
                                }
                                d.e.b.d.f.h.a.e("BillingClient",
                                        d.a.c.a.a.q(new StringBuilder(String.valueOf(string).length() + 41 + skuType.length()),
                                        "Constructing buy intent for ", string, ", item type: ", skuType));
                                flow: {
                                    Handler handler;
                                    Callable callable;
                                    // With flag j, the full params Bundle goes to the v callable;
                                    // otherwise the p callable receives only the first SKU and its
                                    // type, and no params are sent.
                                    if (billingClientInApp.j) {
                                        boolean enablePendingPurchases = billingClientInApp.k;
                                        boolean pendingPurchaseParams = billingClientInApp.p;
                                        Bundle params = d.a.c.a.a.G("playBillingLibraryVersion", billingClientInApp.b);
                                        int prorationMode = qr.e;
                                        // Each optional key is put only when its value is non-zero
                                        // or non-empty. With qr as built above, prorationMode,
                                        // accountId, the profile id, vr and oldSkuPurchaseToken
                                        // are all left out.
                                        if (prorationMode != 0) {
                                            params.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(qr.b)) {
                                            params.putString("accountId", qr.b);
                                        }
                                        if (!TextUtils.isEmpty(qr.d)) {
                                            params.putString("obfuscatedProfileId", qr.d);
                                        }
                                        if (qr.g) {
                                            params.putBoolean("vr", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            params.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(qr.c)) {
                                            params.putString("oldSkuPurchaseToken", qr.c);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            params.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            params.putString("paymentsPurchaseParams", null);
                                        }
                                        // enablePendingPurchases is sent only when both flags k
                                        // and p are true.
                                        if (enablePendingPurchases && pendingPurchaseParams) {
                                            params.putBoolean("enablePendingPurchases", true);
                                        }
                                        // The four offer lists run in parallel: every SKU adds
                                        // exactly one entry to each, empty or 0 when absent, so
                                        // index i refers to SKU i. array gets only non-empty
                                        // tokens, so its indexes need not match.
                                        ArrayList<String> array = new ArrayList<>();
                                        ArrayList<String> arrayList2 = new ArrayList<>();
                                        ArrayList<String> arrayList3 = new ArrayList<>();
                                        ArrayList<Integer> arrayList4 = new ArrayList<>();
                                        ArrayList<String> arrayList5 = new ArrayList<>();
                                        int skuCount = skusList.size();
                                        boolean hasOfferIdToken = false;
                                        boolean hasOfferId = false;
                                        boolean hasOfferType = false;
                                        boolean hasSerializedDocId = false;
                                        for (int index = 0; index < skuCount; index++) {
                                            SkuDetails skuDetails2 = (SkuDetails) skusList.get(index);
                                            if (!skuDetails2.b.optString("skuDetailsToken").isEmpty()) {
                                                array.add(skuDetails2.b.optString("skuDetailsToken"));
                                            }
                                            String skuJson = skuDetails2.a;
                                            String offerIdToken = "";
                                            try {
                                                // offer_id_token is parsed from field a as JSON; a
                                                // missing key gives "" through optString.
                                                offerIdToken = new JSONObject(skuJson).optString("offer_id_token");
                                            } catch (JSONException e) {
                                                // an unparsable entry keeps an empty offer token
                                            }
                                            String offerId = skuDetails2.b.optString("offer_id");
                                            int offerType = skuDetails2.b.optInt("offer_type");
                                            String serializedDocid = skuDetails2.b.optString("serializedDocid");
                                            arrayList2.add(offerIdToken);
                                            // The has flags OR across all SKUs, so one non-empty
                                            // value sends the whole list, blank entries included.
                                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            arrayList3.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            arrayList4.add(Integer.valueOf(offerType));
                                            hasOfferType |= offerType != 0;
                                            hasSerializedDocId |= !TextUtils.isEmpty(serializedDocid);
                                            arrayList5.add(serializedDocid);
                                        }
                                        if (!array.isEmpty()) {
                                            params.putStringArrayList("skuDetailsTokens", array);
                                        }
                                        // Offer id tokens require flag m; without it the result is
                                        // l.g and break flow skips the launch.
                                        if (hasOfferIdToken) {
                                            if (!billingClientInApp.m) {
                                                result = d.a.a.a.l.g;
                                                break flow;
                                            }
                                            params.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList2);
                                        }
                                        if (hasOfferId) {
                                            params.putStringArrayList("SKU_OFFER_ID_LIST", arrayList3);
                                        }
                                        if (hasOfferType) {
                                            params.putIntegerArrayList("SKU_OFFER_TYPE_LIST", arrayList4);
                                        }
                                        if (hasSerializedDocId) {
                                            params.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList5);
                                        }
                                        // hasPackageName is true only when the first SKU's c() was
                                        // non-empty and sent as skuPackageName; it is one of the
                                        // two conditions for apiVersion 15.
                                        boolean hasPackageName;
                                        if (!TextUtils.isEmpty(firstSku.c())) {
                                            params.putString("skuPackageName", firstSku.c());
                                            hasPackageName = true;
                                        } else {
                                            hasPackageName = false;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            params.putString("accountName", null);
                                        }
                                        // The first SKU goes to the callable directly, so only
                                        // SKUs from index 1 onward are listed, using a() and b()
                                        // of each; three SKUs give two entries in each list.
                                        if (skusList.size() > 1) {
                                            ArrayList<String> arrayList6 = new ArrayList<>(skusList.size() - 1);
                                            ArrayList<String> arrayList7 = new ArrayList<>(skusList.size() - 1);
                                            for (int index = 1; index < skusList.size(); index++) {
                                                arrayList6.add(((SkuDetails) skusList.get(index)).a());
                                                arrayList7.add(((SkuDetails) skusList.get(index)).b());
                                            }
                                            params.putStringArrayList("additionalSkus", arrayList6);
                                            params.putStringArrayList("additionalSkuTypes", arrayList7);
                                        }
                                        // PROXY_PACKAGE is read from the intent that started
                                        // RemoveAdsActivity. When it is present, the installed
                                        // versionName of that package is looked up, and a package
                                        // that is not installed stores "package not found" instead
                                        // of failing.
                                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                            params.putString("proxyPackage", proxyPackage);
                                            try {
                                                params.putString("proxyPackageVersion",
                                                        billingClientInApp.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                                                params.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        int apiVersion;
                                        // apiVersion is chosen in order: n together with
                                        // hasPackageName gives 15, otherwise k gives 9, otherwise
                                        // qr.g picks 7 or 6; with n and k false and qr.g false,
                                        // the SKU gets 6.
                                        if (billingClientInApp.n && hasPackageName) {
                                            apiVersion = 15;
                                        } else if (billingClientInApp.k) {
                                            apiVersion = 9;
                                        } else {
                                            apiVersion = qr.g ? 7 : 6;
                                        }
                                        d.a.a.a.v buyIntentCallable = new d.a.a.a.v(billingClientInApp, apiVersion, firstSku, skuType, qr, params);
                                        handler = billingClientInApp.c;
                                        callable = buyIntentCallable;
                                    } else {
                                        d.a.a.a.p legacyCallable = new d.a.a.a.p(billingClientInApp, firstSku, skuType);
                                        handler = billingClientInApp.c;
                                        callable = legacyCallable;
                                    }
                                    // The chosen callable and handler go to e with 5000L, and get
                                    // then blocks the calling thread for at most 5000 ms waiting
                                    // for the Bundle.
                                    Future future = billingClientInApp.e(callable, 5000L, null, handler);
                                    try {
                                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = d.e.b.d.f.h.a.a(buyIntentBundle, "BillingClient");
                                        d.e.b.d.f.h.a.d(buyIntentBundle, "BillingClient");
                                        // A non-zero code is logged, wrapped in a new e_2 and
                                        // passed to c, and continue moves to the next SKU without
                                        // reaching the c(result) at the end of the loop.
                                        if (responseCode != 0) {
                                            d.e.b.d.f.h.a.f("BillingClient",
                                                    new StringBuilder(52)
                                                    .append("Unable to buy item, Error response code: ").append(responseCode)
                                                    .toString());
                                            d.a.a.a.e_2 errorResult = new d.a.a.a.e_2();
                                            errorResult.a = responseCode;
                                            billingClientInApp.c(errorResult);
                                            continue;
                                        }
                                        // On code 0, the BUY_INTENT PendingIntent from the Bundle
                                        // is handed to ProxyBillingActivity. The statements after
                                        // this try then continue to the next SKU without calling
                                        // c(result).
                                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT",
                                                (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                        activity.startActivity(intent);
                                    } catch (TimeoutException | CancellationException e) {
                                        d.e.b.d.f.h.a.f("BillingClient",
                                                new StringBuilder(String.valueOf(string).length() + 68)
                                                .append("Time out while launching billing flow: ; for sku: ").append(string)
                                                .append("; try to reconnect").toString());
                                        result = d.a.a.a.l.l;
                                        break flow;
                                    } catch (Exception e) {
                                        d.e.b.d.f.h.a.f("BillingClient",
                                                new StringBuilder(String.valueOf(string).length() + 69)
                                                .append("Exception while launching billing flow: ; for sku: ")
                                                .append(string).append("; try to reconnect").toString());
                                        break disconnected;
                                    }
                                    d.a.a.a.e_2 launchedResult = d.a.a.a.l.j;
                                    continue;
                                }
                            } else {
                                d.e.b.d.f.h.a.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                result = d.a.a.a.l.n;
                            }
                            break launch;
                        }
                    }
                    // client not ready or the launch failed unexpectedly
                    result = d.a.a.a.l.k;
                }
                // Every path that reaches this line passes its single result to c once for the
                // current SKU.
                billingClientInApp.c(result);
            }
        } else {
            // Only a null list reaches this branch; an empty list runs the loop zero times and
            // shows no toast.
            Log.e("TAG", "No skus found from query");
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, "Item not found", 0).show();
        }
    }

    public SkuDetailsCallback(RemoveAdsActivity activity) {
        this.activity = activity;
    }
}
