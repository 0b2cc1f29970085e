/*
 * Keeps the suspended state of DeletedBusinessFragment.loadBusinessItems. On resume it records the
 * result, marks label and hands itself back to loadBusinessItems.
 */
package app.deleted.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.pelvavex.status.downloader.fragments.WhatsAppBusinessChatFragment",
        f = "WhatsAppBusinessChatFragment.kt",
        l = {198},
        m = "getData"
)
public final class LoadBusinessItemsContinuation extends ContinuationImpl {
    // Holds a local value of the suspended call across its suspension point.
    public Object savedLocal;
    // The value this continuation was last resumed with, stored before re-entry.
    public Object result;
    public int label;
    public final DeletedBusinessFragment fragment;

    public LoadBusinessItemsContinuation(DeletedBusinessFragment fragment, Continuation<? super LoadBusinessItemsContinuation> completion) {
        super((Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        {
            this.result = result;
            // Integer.MIN_VALUE sets just the sign bit of label; the lower bits keep their value.
            label |= Integer.MIN_VALUE;
            return this.fragment.loadBusinessItems(this);
        }
    }
}
