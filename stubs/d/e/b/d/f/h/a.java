// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.e.b.d.f.h;

import android.os.Bundle;
import android.util.Log;

/** The billing library's log, and the reading of a billing service's answer. */
public final class a {
    /** The response code in an answer; an answer without one is an error (ERROR, 6). */
    public static int a(Bundle answer, String tag) {
        if (answer == null || !answer.containsKey("RESPONSE_CODE")) {
            f(tag, "Answer without a response code.");
            return 6;
        }
        return answer.getInt("RESPONSE_CODE");
    }

    /** The debug message in an answer, logged when there is one. */
    public static String d(Bundle answer, String tag) {
        String message = answer.getString("DEBUG_MESSAGE", "");
        if (!message.isEmpty()) {
            e(tag, message);
        }
        return message;
    }

    public static void e(String tag, String message) {
        Log.i(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
