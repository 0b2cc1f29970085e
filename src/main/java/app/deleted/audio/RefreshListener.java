package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.h_2 {
    public final DeletedAudioFragment fragment;

    @Override
    public final void a() {
        DeletedAudioFragment fragment = this.fragment;
        int startIndex = DeletedAudioFragment.START_INDEX;
        g.p.b.e_2.d(fragment, "this$0");
        d.f.n.J(h.a.o0.n, h.a.q1.l.b, 0, new DeletedAudioRefreshTask(fragment, (g.m.d_2) null), 2, (Object) null);
    }

    public RefreshListener(DeletedAudioFragment fragment) {
        this.fragment = fragment;
    }
}
