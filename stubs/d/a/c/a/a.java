// Stand-in for Play Billing as the app's own billing code names it (no registry here serves Play Billing): nothing binds to a service, buys, acknowledges or reports a purchase.
package d.a.c.a;

import android.os.Bundle;

/** String and Bundle helpers that the billing code calls. */
public final class a {
    /** Appends two strings to the builder and gives its text. */
    public static String o(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Appends four strings to the builder and gives its text. */
    public static String q(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    /** A Bundle holding one string. */
    public static Bundle G(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
