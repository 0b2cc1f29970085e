/*
 * Holds the suspended state of DeletedImagesFragment.loadPicturesDelayed. When resumed,
 * invokeSuspend stores the incoming result, sets the top bit of label and passes this same object
 * back into loadPicturesDelayed.
 */
package app.deleted.audio;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.pelvavex.status.downloader.fragments.DeletedImagesFragment",
        f = "DeletedImagesFragment.kt",
        l = {211},
        m = "threadFunction"
)
public final class DeletedImagesThreadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Holds a local value of the suspended call across its suspension point.
    public Object savedLocal;
    public Object result;
    public int label;
    // The fragment whose loadPicturesDelayed is entered again on resume.
    public final DeletedImagesFragment fragment;

    public DeletedImagesThreadContinuation(DeletedImagesFragment fragment, kotlin.coroutines.Continuation<? super DeletedImagesThreadContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        {
            this.result = result;
            // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label stay
            // as they were.
            label |= Integer.MIN_VALUE;
            return this.fragment.loadPicturesDelayed(this);
        }
    }
}
