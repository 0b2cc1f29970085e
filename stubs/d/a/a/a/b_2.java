// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The billing client. The app's own code connects it (state, receiver, service connection); with
 * no billing service on the host it stays disconnected, and every query answers unavailable.
 */
public class b_2 extends a {
    private static final ExecutorService worker = Executors.newCachedThreadPool();

    /** Connection state: 0 idle, 1 connecting, 2 connected, 3 closed. */
    public int a_4;
    /** The library version the app sends to the billing service. */
    public final String b;
    /** Where results and time-outs are delivered: the main thread. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** The purchases-updated receiver's manager. */
    public final o d_5;
    public final Context e;
    /** The service connection, once the app makes one. */
    public j_2 g;
    /** Features the connected service supports; none is known without one. */
    public boolean h, j, k, m, n, o;
    /** Whether the app accepts pending purchases. */
    public boolean p;
    private final PurchasesListener listener;

    public b_2(String version, boolean enablePendingPurchases, Context context, PurchasesListener listener) {
        this.b = version;
        this.p = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.listener = listener;
        this.d_5 = new o(this.e, listener);
    }

    @Override
    public boolean a() {
        return a_4 == 2 && g != null;
    }

    public Handler b() {
        return c;
    }

    /** Reports a result, with no purchases, to the purchases listener the client was built with. */
    public void c(e_2 result) {
        listener.onPurchaseResult(result, null);
    }

    /** The result that the client's connection state gives. */
    public e_2 d() {
        return a_4 == 0 || a_4 == 3 ? l.k : l.j;
    }

    /** Runs the task off the main thread; past the time-out it is cancelled and onTimeout runs on handler. */
    public Future<?> e(Callable<?> task, long timeout, Runnable onTimeout, Handler handler) {
        Future<?> future = worker.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeout);
        return future;
    }
}
