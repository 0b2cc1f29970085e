// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the store's purchases-updated broadcasts and hands their result, without purchases, to the listener. */
public class n extends BroadcastReceiver {
    /** Whether it is registered. */
    public boolean b;
    public final o c;

    n(o manager) {
        this.c = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        e_2 result = new e_2();
        result.a = d.e.b.d.f.h.a.a(intent.getExtras(), "BillingBroadcastManager");
        c.c.onPurchaseResult(result, null);
    }
}
