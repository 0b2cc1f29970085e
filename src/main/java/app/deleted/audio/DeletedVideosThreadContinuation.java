/*
 * Continuation that DeletedVideosFragment.loadVideos receives while it is suspended. It carries
 * the label, the resumed result and a pendingValue slot, and when resumed it calls loadVideos
 * again with itself.
 */
package app.deleted.audio;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelvavex.status.downloader.fragments.DeletedVideosFragment", f = "DeletedVideosFragment.kt", l = {210}, m = "threadFunction")
public final class DeletedVideosThreadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object pendingValue;
    public int label;
    public Object result;
    public final DeletedVideosFragment fragment;

    public DeletedVideosThreadContinuation(DeletedVideosFragment deletedVideosFragment, kotlin.coroutines.Continuation<? super DeletedVideosThreadContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.fragment = deletedVideosFragment;
    }

    // Stores the result and flags the label so the suspended call resumes.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the low bits keep their value. For
        // example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.loadVideos(this);
    }
}
