package app.ui.listeners;

public final class AdsInitListener implements d.e.b.d.a.z.c_2 {
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    /**
     * The status is ignored; with no state, INSTANCE can be shared.
     */
    @Override
    public final void a(d.e.b.d.a.z.b_2 status) {
        // Nothing to do once the ads SDK reports its initialization.
    }
}
