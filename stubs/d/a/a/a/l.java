// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

/** The results the client gives, each with the Play Billing response code its case calls for. */
public final class l {
    /** Billing unavailable on the device (BILLING_UNAVAILABLE). */
    public static final e_2 b = of(3);
    /** Already connecting (DEVELOPER_ERROR). */
    public static final e_2 c = of(5);
    /** Bad input parameters (DEVELOPER_ERROR). */
    public static final e_2 e = of(5);
    /** Extra buy-intent parameters not supported (FEATURE_NOT_SUPPORTED). */
    public static final e_2 f = of(-2);
    /** Offer id tokens not supported (FEATURE_NOT_SUPPORTED). */
    public static final e_2 g = of(-2);
    /** Done (OK). */
    public static final e_2 j = of(0);
    /** Client not connected or closed (SERVICE_DISCONNECTED). */
    public static final e_2 k = of(-1);
    /** Timed out (SERVICE_TIMEOUT). */
    public static final e_2 l = of(-3);
    /** Subscriptions not supported (FEATURE_NOT_SUPPORTED). */
    public static final e_2 m = of(-2);
    /** Multi-item purchases not supported (FEATURE_NOT_SUPPORTED). */
    public static final e_2 n = of(-2);

    private static e_2 of(int code) {
        e_2 result = new e_2();
        result.a = code;
        return result;
    }
}
