package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import d.f.n;
import g.p.b.e_2;
import h.a.o0;
import h.a.q1.l;

public final class VideosRefreshListener implements SwipeRefreshLayout.h_2{
        public final DeletedVideosFragment fragment;
        public VideosRefreshListener(DeletedVideosFragment fragment1) {
            this.fragment =fragment1;
        }

    @Override
    public void a() {
        int defaultValue = DeletedVideosFragment.defaultValue;
        e_2.d(fragment, "this$0");
        // Each swipe creates a new DeletedVideosLoadCoroutine for this fragment. Nothing here
        // checks whether an earlier load is still running.
        n.J(o0.n, l.b, 0, new DeletedVideosLoadCoroutine(this.fragment, null), 2, null);
    }
}
