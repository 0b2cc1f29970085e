// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

import java.util.List;

/** What the client reports purchase results to: the app's PurchaseUpdateListener. */
public interface PurchasesListener {
    void onPurchaseResult(e_2 result, List purchases);
}
