package app.deleted.audio;

import g.m.d_2;
import g.m.j.a.c_2;
import g.m.j.a.e_2;

@e_2(c = "com.pelvavex.status.downloader.fragments.DeletedAudioFragment", f = "DeletedAudioFragment.kt", l = {236}, m = "threadFunctionForAudioData")
public final class DeletedAudioThreadContinuation extends c_2{
        public Object L$0;
        public int label;
        public Object result;
        public final app.deleted.audio.DeletedAudioFragment host;

        public DeletedAudioThreadContinuation(app.deleted.audio.DeletedAudioFragment fragment, d_2<? super app.deleted.audio.DeletedAudioThreadContinuation> d) {
            super((d_2) d);
            this.host =fragment;
        }

        @Override
        public Object i(Object result) {
            this.result = result;
            int i = this.label;
            // Only the sign bit is added and the other bits of label stay. For example, label 0
            // becomes Integer.MIN_VALUE.
            this.label = i | Integer.MIN_VALUE;
            return app.deleted.audio.DeletedAudioFragment.loadPictures(host, this);
        }
    }
