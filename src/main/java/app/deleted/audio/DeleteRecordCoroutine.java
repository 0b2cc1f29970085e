package app.deleted.audio;

import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase;

import app.deleteduser.db.DeletedUserDao;
import app.deleteduser.db.DeletedUserModel;

@g.m.j.a.e_2(
        c = "com.pelvavex.status.downloader.fragments.WhatsAppBusinessChatFragment$deleteRecord$1",
        f = "WhatsAppBusinessChatFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeleteRecordCoroutine extends g.m.j.a.h_2 implements g.p.a.c_2 {
    public final DeletedBusinessFragment fragment;

    @Override
    public Object e(Object value, Object continuation) {
        return ((DeleteRecordCoroutine) a(value, (g.m.d_2) continuation)).i(g.j_2.a);
    }

    @Override
    public final Object i(Object result) {
        d.f.n.Y(result);

        int index = 0;

        try {
            while (index < this.fragment.businessBackupArr.size()) {
                if (this.fragment.businessBackupArr.get(index).isMediaSelected == 1) {
                    AppDeletedDatabase database = this.fragment.database;

                    g.p.b.e_2.b(database);
                    DeletedUserDao dao = database.deletedUserDao();
                    Object item = this.fragment.businessBackupArr.get(index);
                    // String.valueOf turns a null name into the text "null" instead of throwing.
                    dao.deleteByName(String.valueOf(((DeletedUserModel) item).deletedUserName));
                }

                ++index;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return g.j_2.a;
    }

    @Override
    public final g.m.d_2<g.j_2> a(Object value, g.m.d_2<?> continuation) {
        return (g.m.d_2) (new DeleteRecordCoroutine(this.fragment, (g.m.d_2) continuation));
    }

    public DeleteRecordCoroutine(DeletedBusinessFragment fragment, g.m.d_2<? super DeleteRecordCoroutine> completion) {
        super(2, (g.m.d_2) completion);
        this.fragment = fragment;
    }
}
