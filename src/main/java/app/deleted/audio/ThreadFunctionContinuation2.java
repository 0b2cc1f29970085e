package app.deleted.audio;

@g.m.j.a.e_2(c = "com.pelvavex.status.downloader.fragments.DeletedVideosFragment", f = "DeletedVideosFragment.kt", l = {210}, m = "threadFunction")
public final class ThreadFunctionContinuation2 extends g.m.j.a.c_2 {
    // These fields keep the coroutine's state between suspension and resumption of loadVideos.
    public Object pendingValue;
    public int label;
    public Object result;
    public final DeletedVideosFragment fragment;

    public ThreadFunctionContinuation2(DeletedVideosFragment deletedVideosFragment, g.m.d_2<? super ThreadFunctionContinuation2> continuation) {
        super((g.m.d_2) continuation);
        this.fragment = deletedVideosFragment;
    }

    // Stores the result and flags the label so the suspended call resumes.
    @Override
    public final Object i(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, leaving the stored label bits as they were for
        // the resumed call.
        this.label |= Integer.MIN_VALUE;
        return DeletedVideosFragment.loadVideos(this.fragment, this);
    }
}
