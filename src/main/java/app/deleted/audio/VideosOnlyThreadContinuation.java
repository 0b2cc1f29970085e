/*
 * Continuation for VideosOnlyFragment.loadVideos. The same object is passed back on every resume,
 * so its label, result and savedLocal fields survive each suspension of loadVideos.
 */
package app.deleted.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvavex.status.downloader.fragments.VideosOnlyFragment", f = "VideosOnlyFragment.kt", l = {105}, m = "threadFunction")
public final class VideosOnlyThreadContinuation extends ContinuationImpl {
        public Object savedLocal;
        public int label;
        public Object result;
        public final app.deleted.audio.VideosOnlyFragment host;

        public VideosOnlyThreadContinuation(app.deleted.audio.VideosOnlyFragment fragment, Continuation<? super app.deleted.audio.VideosOnlyThreadContinuation> completion) {
            super((Continuation) completion);
            this.host =fragment;
        }

        @Override
        public Object invokeSuspend(Object result) {
            this.result = result;
            // Kotlin's resume marker: with the sign bit set, loadVideos treats this continuation
            // as being resumed and reuses it instead of creating another.
            label |= Integer.MIN_VALUE;
            return host.loadVideos(this);
        }
    }
