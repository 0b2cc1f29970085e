/*
 * Holds the suspended state of PicturesOnlyFragment.loadPictures so the call can be resumed: when
 * the awaited work finishes, invokeSuspend stores the result and calls loadPictures again with
 * this same object.
 */
package app.deleted.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvavex.status.downloader.fragments.PicturesOnlyFragment", f = "PicturesOnlyFragment.kt", l = {141}, m = "threadFunction")
public final class PicturesOnlyThreadContinuation extends ContinuationImpl {
    public Object data;
    public Object result;
    public int label;
    public final PicturesOnlyFragment fragment;

    public PicturesOnlyThreadContinuation(PicturesOnlyFragment picturesOnlyFragment, Continuation<? super PicturesOnlyThreadContinuation> completion) {
        super((Continuation) completion);
        this.fragment = picturesOnlyFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping the lower bits, the Kotlin coroutine marker for
        // a continuation that is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.loadPictures(this);
    }
}
