package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Swipe-to-refresh handler for DeletedDocumentsFragment. Every refresh builds a new
 * DeletedDocumentsRefreshJob, so no job instance is reused.
 */
public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DeletedDocumentsFragment fragment;

    @Override
    public final void onRefresh() {
        DeletedDocumentsFragment f = this.fragment;
        int DEFAULT_INDEX = DeletedDocumentsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(f, "this$0");
        h.a.o0 scope = h.a.o0.n;
        h.a.v dispatcher = h.a.e0.a;
        d.f.n.J(scope, h.a.q1.l.b, 0, new DeletedDocumentsRefreshJob(f, null), 2, null);
    }

    public HomeRefreshListener(DeletedDocumentsFragment deletedDocumentsFragment) {
        this.fragment = deletedDocumentsFragment;
    }
}
