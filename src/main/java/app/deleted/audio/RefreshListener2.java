package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh handler tied to the SavedMediaFragment it was built with. Each swipe starts one
 * more reload job.
 */
public final class RefreshListener2 implements SwipeRefreshLayout.h_2 {
    public final SavedMediaFragment fragment;

    public RefreshListener2(SavedMediaFragment savedMediaFragment) {
        this.fragment = savedMediaFragment;
    }

    // Reloads the saved media in a new coroutine.
    @Override
    public final void a() {
        SavedMediaFragment savedMediaFragment = this.fragment;
        int companionValue = SavedMediaFragment.companionValue;
        g.p.b.e_2.d(savedMediaFragment, "this$0");
        h.a.o0 scope = h.a.o0.n;
        h.a.v dispatcher = h.a.e0.a;
        d.f.n.J(scope, h.a.q1.l.b, 0, new SavedMediaRefreshJob(savedMediaFragment, null), 2, null);
    }
}
