// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** One SKU's details as the store describes them in JSON. */
public class SkuDetails {
    /** The JSON as the store sent it. */
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** The SKU id. */
    public String a() {
        return b.optString("productId");
    }

    /** The SKU type: inapp or subs. */
    public String b() {
        return b.optString("type");
    }

    /** The package the SKU belongs to. */
    public String c() {
        return b.optString("packageName");
    }
}
