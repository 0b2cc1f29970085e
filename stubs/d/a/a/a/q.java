// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

/** Queries the details of some SKUs; the stand-in has no billing service to ask, so it answers unavailable. */
public class q implements Callable<Void> {
    private final b_2 client;
    private final SkuDetailsListener listener;

    public q(b_2 client, String skuType, List<m> skus, SkuDetailsListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.b().post(() -> listener.onSkuDetailsResponse(l.b, null));
        return null;
    }
}
