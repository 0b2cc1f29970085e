package app.deleted.audio;

@g.m.j.a.e_2(
        c = "com.pelvavex.status.downloader.fragments.WhatsAppBusinessChatFragment",
        f = "WhatsAppBusinessChatFragment.kt",
        l = {198},
        m = "getData"
)
public final class GetDataContinuation extends g.m.j.a.c_2 {
    // Holds a local value of the suspended call across its suspension point.
    public Object savedLocal;
    public Object result;
    public int label;
    public final DeletedBusinessFragment fragment;

    public GetDataContinuation(DeletedBusinessFragment fragment, g.m.d_2<? super GetDataContinuation> completion) {
        super((g.m.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object result) {
        {
            this.result = result;
            // The sign bit of label is set before loadBusinessItems is re-entered with this same
            // object. That lets the callee tell a resumed call apart from a first call.
            label |= Integer.MIN_VALUE;
            return DeletedBusinessFragment.loadBusinessItems(this.fragment, this);
        }
    }
}
