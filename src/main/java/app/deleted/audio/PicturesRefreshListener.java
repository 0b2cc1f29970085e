package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import d.f.n;
import g.p.b.e_2;
import h.a.o0;
import h.a.q1.l;

public final class PicturesRefreshListener implements SwipeRefreshLayout.h_2{
        public final DeletedVoiceFragment fragment;
        public PicturesRefreshListener(DeletedVoiceFragment fragment) {
            this.fragment =fragment;
        }

    @Override
    public void a() {
        int initialPosition = DeletedVoiceFragment.INITIAL_POSITION;
        e_2.d(fragment, "this$0");
        // Each swipe starts a new DeletedVoiceLoadCoroutine for this fragment. Nothing here checks
        // whether a previous load is still running.
        n.J(o0.n, l.b, 0, new DeletedVoiceLoadCoroutine(this.fragment, null), 2, null);
    }
}
