/*
 * Keeps the suspended state of a ChatActivity suspend call so it can be resumed later. When
 * resumed, invokeSuspend stores the incoming result and sets the sign bit of label. It then calls
 * loadDeletedUsers again on the same activity, passing this object as the continuation. Between
 * suspensions, savedState and label hold the position inside that call.
 */
package app.ui.listeners;

import com.pelvavex.status.downloader.activities.ChatActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvavex.status.downloader.activities.ChatActivity", f = "ChatActivity.kt", l = 270, m = "getData")
public final class ChatGetDataContinuation extends ContinuationImpl {
    public final ChatActivity activity;
    public Object savedState;
    public int label;
    public Object result;

    public ChatGetDataContinuation(ChatActivity chatActivity, Continuation<? super ChatGetDataContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = chatActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.activity.loadDeletedUsers(this.activity, this);
    }
}
