package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh handler tied to the VideosOnlyFragment it was built with. Each swipe starts one
 * more reload job.
 */
public final class RefreshSwipeListener implements SwipeRefreshLayout.h_2 {
    public final VideosOnlyFragment fragment;

    public RefreshSwipeListener(VideosOnlyFragment videosOnlyFragment) {
        this.fragment = videosOnlyFragment;
    }

    // Reloads the list in a new coroutine.
    @Override
    public final void a() {
        VideosOnlyFragment videosOnlyFragment = this.fragment;
        int companionValue = VideosOnlyFragment.companionValue;
        g.p.b.e_2.d(videosOnlyFragment, "this$0");
        h.a.o0 scope = h.a.o0.n;
        h.a.v dispatcher = h.a.e0.a;
        d.f.n.J(scope, h.a.q1.l.b, 0, new VideosOnlyRefreshJob(videosOnlyFragment, null), 2, null);
    }
}
