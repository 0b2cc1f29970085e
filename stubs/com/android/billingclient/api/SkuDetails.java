// Stand-in for Play Billing (com.android.billingclient 3.0), which no registry here serves: it connects, knows no product and never yields a purchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Only tests make these: querySkuDetailsAsync answers with an empty list. */
public class SkuDetails {
    private final String originalJson;
    private final JSONObject parsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.parsedJson = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getType() {
        return parsedJson.optString("type");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
