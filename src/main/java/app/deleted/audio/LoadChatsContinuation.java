/*
 * Continuation used by WhatsAppChatFragment.loadChatsDelayed while it is suspended. On resume it
 * stores the result, marks the label and calls the static loadChatsDelayed again with the fragment
 * and itself.
 */
package app.deleted.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvavex.status.downloader.fragments.WhatsAppChatFragment", f = "WhatsAppChatFragment.kt", l = {234}, m = "getDBData")
public final class LoadChatsContinuation extends ContinuationImpl {
    public Object pendingValue;
    public int label;
    public Object result;
    public final WhatsAppChatFragment fragment;

    public LoadChatsContinuation(WhatsAppChatFragment whatsAppChatFragment, Continuation<? super LoadChatsContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = whatsAppChatFragment;
    }

    // Stores the result and flags the label so the suspended call resumes.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set. A label of 2 becomes -2147483646, and the low bits still read
        // 2.
        this.label |= Integer.MIN_VALUE;
        return WhatsAppChatFragment.loadChatsDelayed(this.fragment, this);
    }
}
