package app.deleted.audio;

import g.m.d_2;
import g.m.j.a.c_2;
import g.m.j.a.e_2;

@e_2(c = "com.pelvavex.status.downloader.fragments.VideosOnlyFragment", f = "VideosOnlyFragment.kt", l = {105}, m = "threadFunction")
public final class VideosOnlyThreadContinuation extends c_2 {
        public Object L$0;
        public int label;
        public Object result;
        public final app.deleted.audio.VideosOnlyFragment host;

        public VideosOnlyThreadContinuation(app.deleted.audio.VideosOnlyFragment fragment, d_2<? super app.deleted.audio.VideosOnlyThreadContinuation> completion) {
            super((d_2) completion);
            this.host =fragment;
        }

        @Override
        public Object i(Object result) {
            // Records the resumed value, then flags label before calling
            // VideosOnlyFragment.loadVideos again with this object.
            this.result = result;
            // Sets the sign bit and keeps the low bits. For example, label 1 becomes -2147483647.
            label |= Integer.MIN_VALUE;
            return app.deleted.audio.VideosOnlyFragment.loadVideos(host, this);
        }
    }
