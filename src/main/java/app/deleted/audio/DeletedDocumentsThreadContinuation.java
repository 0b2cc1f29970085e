package app.deleted.audio;

import g.m.d_2;
import g.m.j.a.c_2;
import g.m.j.a.e_2;

@e_2(c = "com.pelvavex.status.downloader.fragments.DeletedDocumentsFragment", f = "DeletedDocumentsFragment.kt", l = {219}, m = "threadFunction")
public final class DeletedDocumentsThreadContinuation extends c_2 {
        public Object L$0;
        public int label;
        public Object result;
        public final app.deleted.audio.DeletedDocumentsFragment host;

        public DeletedDocumentsThreadContinuation(DeletedDocumentsFragment fragment, d_2<? super DeletedDocumentsThreadContinuation> completion) {
            super((d_2) completion);
            this.host =fragment;
        }

        @Override
        public Object i(Object result) {
            // Keeps the resumed value, then flags label before calling
            // DeletedDocumentsFragment.loadPictures again with this same object.
            this.result = result;
            // Only the sign bit is added. For example, label 0 becomes Integer.MIN_VALUE.
            label |= Integer.MIN_VALUE;
            return DeletedDocumentsFragment.loadPictures(host, this);
        }
    }
