// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

/** Asks for a buy intent with parameters; the answer is the one p gives: unavailable. */
public class v extends p {
    public v(b_2 client, int apiVersion, SkuDetails sku, String skuType, d_2 flowParams, Bundle extraParams) {
        super(client, sku, skuType);
    }
}
