package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refresh handler for DeletedImagesFragment. Every swipe builds a new DeletedImagesLoader bound to
 * that fragment.
 */
public final class VoiceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DeletedImagesFragment fragment;

    @Override
    public final void onRefresh() {
        DeletedImagesFragment f = this.fragment;
        int DEFAULT_INDEX = DeletedImagesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(f, "this$0");
        h.a.o0 scope = h.a.o0.n;
        h.a.v dispatcher = h.a.e0.a;
        d.f.n.J(scope,
                h.a.q1.l.b, 0, new DeletedImagesLoader(f, null), 2, null);
    }

    public VoiceRefreshListener(DeletedImagesFragment deletedImagesFragment) {
        this.fragment = deletedImagesFragment;
    }
}
