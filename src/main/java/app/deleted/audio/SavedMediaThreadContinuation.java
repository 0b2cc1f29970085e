/*
 * Continuation for SavedMediaFragment.loadSavedData. It keeps the fragment in host, and each
 * invokeSuspend saves the resumed value in result, then re-enters loadSavedData with this same
 * object.
 */
package app.deleted.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvavex.status.downloader.fragments.SavedMediaFragment", f = "SavedMediaFragment.kt", l = {235}, m = "threadFunction")
public final class SavedMediaThreadContinuation extends ContinuationImpl {
    public Object savedLocal;
    public int label;
    public Object result;
    public final SavedMediaFragment host;

    public SavedMediaThreadContinuation(SavedMediaFragment savedMediaFragment, Continuation<? super SavedMediaThreadContinuation> completion) {
        super((Continuation) completion);
        this.host = savedMediaFragment;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.label;
        // The sign bit is Kotlin's marker for a continuation being resumed, telling loadSavedData
        // to reuse this object.
        this.label = i | Integer.MIN_VALUE;
        return host.loadSavedData(this);
    }
}
