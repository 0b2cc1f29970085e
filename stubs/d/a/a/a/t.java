// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

/** Tells the SKU-details listener that its query timed out. */
public class t implements Runnable {
    private final SkuDetailsListener listener;

    public t(SkuDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(l.l, null);
    }
}
