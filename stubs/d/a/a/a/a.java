// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

/** The billing client as the app holds it. */
public abstract class a {
    /** Whether the client is ready: true only while a bound billing service is connected. */
    public abstract boolean a();
}
