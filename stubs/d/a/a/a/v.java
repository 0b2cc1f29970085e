// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Asks for a buy intent with parameters; the stand-in has no billing service, so the answer is unavailable. */
public class v implements Callable<Bundle> {
    public v(b_2 client, int apiVersion, SkuDetails sku, String skuType, d_2 flowParams, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", l.b.a);
        return answer;
    }
}
