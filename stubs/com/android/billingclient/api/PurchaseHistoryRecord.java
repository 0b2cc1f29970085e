// Stand-in for Play Billing (com.android.billingclient 3.0), which no registry here serves: it connects, knows no product and never yields a purchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Only tests make these: queryPurchaseHistoryAsync answers with an empty list. */
public class PurchaseHistoryRecord {
    private final String originalJson;
    private final String signature;
    private final JSONObject parsedJson;

    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.parsedJson = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getPurchaseToken() {
        return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
    }
}
