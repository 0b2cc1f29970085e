// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

import java.util.List;

/** What a SKU-details query answers: the app's SkuDetailsCallback. */
public interface SkuDetailsListener {
    void onSkuDetailsResponse(e_2 result, List skuDetails);
}
