package app.deleted.audio;

import g.m.d_2;
import g.m.j.a.c_2;
import g.m.j.a.e_2;

@e_2(c = "com.pelvavex.status.downloader.fragments.SavedMediaFragment", f = "SavedMediaFragment.kt", l = {235}, m = "threadFunction")
public final class SavedMediaThreadContinuation extends c_2 {
    public Object L$0;
    public int label;
    public Object result;
    public final SavedMediaFragment host;

    public SavedMediaThreadContinuation(SavedMediaFragment savedMediaFragment, d_2<? super SavedMediaThreadContinuation> d) {
        super((d_2) d);
        this.host = savedMediaFragment;
    }

    @Override
    public Object i(Object result2) {
        this.result = result2;
        int i = this.label;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the low bits. For
        // example, label 1 becomes -2147483647.
        this.label = i | Integer.MIN_VALUE;
        return SavedMediaFragment.loadSavedData(host, this);
    }
}
