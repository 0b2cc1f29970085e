package app.deleted.audio;

@g.m.j.a.e_2(
        c = "com.pelvavex.status.downloader.fragments.DeletedImagesFragment",
        f = "DeletedImagesFragment.kt",
        l = {211},
        m = "threadFunction"
)
public final class ThreadFunctionContinuation extends g.m.j.a.c_2 {
    // Holds a local value of the suspended call across its suspension point.
    public Object savedLocal;
    public Object result;
    public int label;
    public final DeletedImagesFragment fragment;

    public ThreadFunctionContinuation(DeletedImagesFragment fragment, g.m.d_2<? super ThreadFunctionContinuation> completion) {
        super((g.m.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object result) {
        {
            this.result = result;
            // The sign bit of label is set before loadPicturesDelayed is re-entered with this same
            // object. That lets the callee tell a resumed call apart from a first call.
            label |= Integer.MIN_VALUE;
            return DeletedImagesFragment.loadPicturesDelayed(this.fragment, this);
        }
    }
}
