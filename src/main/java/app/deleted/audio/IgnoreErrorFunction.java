package app.deleted.audio;

// Callback that ignores the given Throwable.
public final class IgnoreErrorFunction extends g.p.b.f_2 implements g.p.a.b_2 {
    /**
     * One shared instance, since the function holds no state.
     */
    public static final IgnoreErrorFunction INSTANCE = new IgnoreErrorFunction();

    public IgnoreErrorFunction() {
        super(1);
    }

    @Override
    public Object c(Object error) {
        return g.j_2.a;
    }
}
