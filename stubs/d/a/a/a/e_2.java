// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

/** A billing result. */
public class e_2 {
    /** The Play Billing response code: 0 OK, 1 user cancelled, 3 billing unavailable, ... */
    public int a;
}
