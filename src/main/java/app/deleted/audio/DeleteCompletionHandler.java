/*
 * A single stateless callback, reached through INSTANCE, that logs the Throwable it receives,
 * written as null when there is none, and returns Unit.
 */
package app.deleted.audio;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteCompletionHandler implements Function1<Throwable, Unit> {
    public static final DeleteCompletionHandler INSTANCE = new DeleteCompletionHandler();

    @Override
    public Unit invoke(Throwable cause) {
        Log.e("WhatsAppFragment", "delete finished " + cause);
        return Unit.INSTANCE;
    }
}
