/*
 * Continuation that lets DeletedDocumentsFragment.loadDocuments suspend and resume. The fragment
 * is held in host. The label, result and savedLocal fields are public and mutable, and they live
 * on one object that persists across every resume of loadDocuments.
 */
package app.deleted.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pelvavex.status.downloader.fragments.DeletedDocumentsFragment", f = "DeletedDocumentsFragment.kt", l = {219}, m = "threadFunction")
public final class DeletedDocumentsThreadContinuation extends ContinuationImpl {
        public Object savedLocal;
        public int label;
        public Object result;
        public final app.deleted.audio.DeletedDocumentsFragment host;

        public DeletedDocumentsThreadContinuation(DeletedDocumentsFragment fragment, Continuation<? super DeletedDocumentsThreadContinuation> completion) {
            super((Continuation) completion);
            this.host =fragment;
        }

        @Override
        public Object invokeSuspend(Object result) {
            // Keeps the resumed value, then flags label before calling
            // DeletedDocumentsFragment.loadDocuments again with this same object.
            this.result = result;
            // The sign bit follows Kotlin's convention for a continuation being resumed, so
            // loadDocuments reuses this object rather than creating a new one.
            label |= Integer.MIN_VALUE;
            return host.loadDocuments(this);
        }
    }
