/*
 * Resumption state for DeletedVoiceFragment.loadVoices. The label and result fields carry its
 * progress and the resumed value across a suspension, and invokeSuspend re-enters loadVoices with
 * this object so the function continues from where it stopped.
 */
package app.deleted.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvavex.status.downloader.fragments.DeletedVoiceFragment", f = "DeletedVoiceFragment.kt", l = {229}, m = "threadFunction")
public final class DeletedVoiceContinuation extends ContinuationImpl {
    public Object lastValue;
    public int label;
    public Object result;
    public final DeletedVoiceFragment fragment;

    public DeletedVoiceContinuation(DeletedVoiceFragment deletedVoiceFragment, Continuation<? super DeletedVoiceContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = deletedVoiceFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label is how Kotlin suspend state machines mark a call as a
        // resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.loadVoices(this.fragment, this);
    }
}
