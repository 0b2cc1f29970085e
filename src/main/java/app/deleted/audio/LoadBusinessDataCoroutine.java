package app.deleted.audio;

import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase;

import java.util.ArrayList;

@g.m.j.a.e_2(
        c = "com.pelvavex.status.downloader.fragments.WhatsAppBusinessChatFragment$getData$2",
        f = "WhatsAppBusinessChatFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadBusinessDataCoroutine extends g.m.j.a.h_2 implements g.p.a.c_2 {
    public final DeletedBusinessFragment fragment;

    @Override
    public Object e(Object value, Object continuation) {
        return ((LoadBusinessDataCoroutine) a(value, (g.m.d_2) continuation)).i(g.j_2.a);
    }

    @Override
    public final Object i(Object result) {
        d.f.n.Y(result);
        try {
            ArrayList businessArr = this.fragment.businessArr;
            AppDeletedDatabase database = this.fragment.database;
            g.p.b.e_2.b(database);
            // addAll appends to businessArr, so running this again without clearing the list adds
            // the same rows a second time.
            businessArr.addAll(database.deletedUserDao().getUsersByApp("WhatsAppBusiness"));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return g.j_2.a;
    }

    @Override
    public final g.m.d_2<g.j_2> a(Object value, g.m.d_2<?> continuation) {
        return (g.m.d_2) (new LoadBusinessDataCoroutine(this.fragment, (g.m.d_2) continuation));
    }

    public LoadBusinessDataCoroutine(DeletedBusinessFragment fragment, g.m.d_2<? super LoadBusinessDataCoroutine> completion) {
        super(2, (g.m.d_2) completion);
        this.fragment = fragment;
    }
}
