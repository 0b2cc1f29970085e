// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

/** One SKU of a details query. */
public class m {
    final String a;

    public m(String sku) {
        this.a = sku;
    }
}
