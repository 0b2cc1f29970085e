// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

/** Tells the purchase-history listener that its query timed out. */
public class s implements Runnable {
    private final PurchaseHistoryListener listener;

    public s(PurchaseHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchasesUpdated(l.l, null);
    }
}
