// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** The parameters of one purchase flow. */
public class d_2 {
    /** Whether any extra parameter is set. */
    public boolean a;
    /** Obfuscated account id. */
    public String b;
    /** Purchase token of the SKU being replaced. */
    public String c;
    /** Obfuscated profile id. */
    public String d;
    /** Proration mode, 0 for none. */
    public int e;
    public List<SkuDetails> f;
    /** Whether the purchase is for another account (vr). */
    public boolean g;
}
