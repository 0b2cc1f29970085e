/*
 * A single shared Function1 that accepts any argument, looks at none of it and returns Unit.
 */
package app.deleted.audio;

// Callback that ignores the given Throwable.
public final class IgnoreErrorFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction();

    public IgnoreErrorFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object error) {
        return kotlin.Unit.INSTANCE;
    }
}
