// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

import android.content.Context;

/** Holds the purchases-updated receiver and the context it is registered on. */
public class o {
    public final Context a;
    public final n b;
    final PurchasesListener c;

    o(Context context, PurchasesListener listener) {
        this.a = context;
        this.c = listener;
        this.b = new n(this);
    }
}
