// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

/** Hears how the client's set-up ends. */
public interface c_2 {
    /** Set-up finished with this result. */
    void a(e_2 result);

    /** The billing service was disconnected. */
    void b();
}
