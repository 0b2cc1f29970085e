// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

import java.util.concurrent.Callable;

/** Queries the purchase history of one SKU type; the stand-in has no billing service to ask, so it answers unavailable. */
public class f_2 implements Callable<Void> {
    private final b_2 client;
    private final PurchaseHistoryListener listener;

    public f_2(b_2 client, String skuType, PurchaseHistoryListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.b().post(() -> listener.onPurchasesUpdated(l.b, null));
        return null;
    }
}
