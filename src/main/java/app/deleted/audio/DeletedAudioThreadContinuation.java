/*
 * Resumes the suspend function loadAudios of DeletedAudioFragment: each resume stores the incoming
 * value and re-enters loadAudios with this same object, so state kept in its fields carries across
 * suspensions.
 */
package app.deleted.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvavex.status.downloader.fragments.DeletedAudioFragment", f = "DeletedAudioFragment.kt", l = {236}, m = "threadFunctionForAudioData")
public final class DeletedAudioThreadContinuation extends ContinuationImpl {
        public Object savedLocal;
        public int label;
        public Object result;
        public final app.deleted.audio.DeletedAudioFragment host;

        public DeletedAudioThreadContinuation(app.deleted.audio.DeletedAudioFragment fragment, Continuation<? super app.deleted.audio.DeletedAudioThreadContinuation> completion) {
            super((Continuation) completion);
            this.host =fragment;
        }

        @Override
        public Object invokeSuspend(Object result) {
            this.result = result;
            int i = this.label;
            // Setting the sign bit is Kotlin's marker for a continuation being resumed, so
            // loadAudios reuses this object rather than wrapping it in a new one.
            this.label = i | Integer.MIN_VALUE;
            return host.loadAudios(this);
        }
    }
