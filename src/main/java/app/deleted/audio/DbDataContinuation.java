package app.deleted.audio;

@g.m.j.a.e_2(c = "com.pelvavex.status.downloader.fragments.WhatsAppChatFragment", f = "WhatsAppChatFragment.kt", l = {234}, m = "getDBData")
public final class DbDataContinuation extends g.m.j.a.c_2 {
    // These fields keep the coroutine's state between suspension and resumption of
    // loadChatsDelayed.
    public Object pendingValue;
    public int label;
    public Object result;
    public final WhatsAppChatFragment fragment;

    public DbDataContinuation(WhatsAppChatFragment whatsAppChatFragment, g.m.d_2<? super DbDataContinuation> continuation) {
        super((g.m.d_2) continuation);
        this.fragment = whatsAppChatFragment;
    }

    // Stores the result and flags the label so the suspended call resumes.
    @Override
    public final Object i(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit and keeps the stored label bits for the resumed
        // call.
        this.label |= Integer.MIN_VALUE;
        return WhatsAppChatFragment.loadChatsDelayed(this.fragment, this);
    }
}
