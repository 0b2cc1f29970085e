package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ChatRefreshListener implements SwipeRefreshLayout.h_2 {
    public final PicturesFragment fragment;

    public ChatRefreshListener(PicturesFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void a() {
        PicturesFragment fragment = this.fragment;
        int defaultPosition = PicturesFragment.DEFAULT_POSITION;
        g.p.b.e_2.d(fragment, "this$0");
        d.f.n.J(h.a.o0.n, h.a.q1.l.b, 0, new PicturesOnlyLoadJob(fragment, (g.m.d_2) null), 2, (Object) null);
    }
}
