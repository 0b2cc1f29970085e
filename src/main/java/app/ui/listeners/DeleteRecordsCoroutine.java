package app.ui.listeners;

import android.util.Log;

import app.deleteduser.db.DeletedUserDao;
import app.deleteduser.db.DeletedUserModel;
import com.pelvavex.status.downloader.activities.ChatActivity;
import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase;

import java.util.ArrayList;

// Deletes every selected user of the backup list from the database
@g.m.j.a.e_2(c = "com.pelvavex.status.downloader.activities.ChatActivity$deleteRecord$1", f = "ChatActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteRecordsCoroutine extends g.m.j.a.h_2 implements g.p.a.c_2 {
    public final ChatActivity chatActivity;


    @Override
    public final Object i(Object obj) {
        d.f.n.Y(obj);
        int i = 0;
        try {
            while (true) {
                ArrayList<DeletedUserModel> arrayList = this.chatActivity.deletedUsersBackup;
                if (arrayList != null) {
                    if (i < arrayList.size()) {
                        ArrayList<DeletedUserModel> arrayList2 = this.chatActivity.deletedUsersBackup;
                        if (arrayList2 != null) {
                            if (arrayList2.get(i).isMediaSelected == 1) {
                                AppDeletedDatabase appDeletedDatabase = this.chatActivity.database;
                                g.p.b.e_2.b(appDeletedDatabase);
                                DeletedUserDao deletedUserDao = appDeletedDatabase.deletedUserDao();
                                ArrayList<DeletedUserModel> arrayList3 = this.chatActivity.deletedUsersBackup;
                                if (arrayList3 != null) {
                                    deletedUserDao.deleteByUserId(arrayList3.get(i).userId);
                                } else g.p.b.e_2.j("deletedUserBackupArr");
                            }
                            i++;
                        } else g.p.b.e_2.j("deletedUserBackupArr");
                    } else break;
                } else {
                    g.p.b.e_2.j("deletedUserBackupArr");
                    break;
                }
            }
        } catch (RuntimeException e) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("exception ");
            stringBuilder2.append(e.getMessage());
            Log.e("ChatActivity", stringBuilder2.toString());
            e.printStackTrace();
        }
        return g.j_2.a;
    }

    @Override
    public Object e(Object obj, Object obj2) {
        h.a.x scope = (h.a.x) obj;
        g.m.d_2 completion = (g.m.d_2) obj2;
        ChatActivity chatActivity_ = this.chatActivity;
        if (completion != null) completion.getContext();
        d.f.n.Y(g.j_2.a);
        int i = 0;
        try {
            while (true) {
                ArrayList<DeletedUserModel> arrayList = chatActivity_.deletedUsersBackup;
                if (arrayList != null) {
                    if (i < arrayList.size()) {
                        ArrayList<DeletedUserModel> arrayList2 = chatActivity_.deletedUsersBackup;
                        if (arrayList2 != null) {
                            if (arrayList2.get(i).isMediaSelected == 1) {
                                AppDeletedDatabase appDeletedDatabase = chatActivity_.database;
                                g.p.b.e_2.b(appDeletedDatabase);
                                DeletedUserDao deletedUserDao = appDeletedDatabase.deletedUserDao();
                                ArrayList<DeletedUserModel> arrayList3 = chatActivity_.deletedUsersBackup;
                                if (arrayList3 != null) {
                                    deletedUserDao.deleteByUserId(arrayList3.get(i).userId);
                                } else g.p.b.e_2.j("deletedUserBackupArr");
                            }
                            i++;
                        } else g.p.b.e_2.j("deletedUserBackupArr");
                    } else break;
                } else {
                    g.p.b.e_2.j("deletedUserBackupArr");
                    break;
                }
            }
        } catch (RuntimeException e) {
            String message = e.getMessage();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("exception ");
            stringBuilder.append(message);
            Log.e("ChatActivity", stringBuilder.toString());
            e.printStackTrace();
        }
        return g.j_2.a;
    }

    public DeleteRecordsCoroutine(ChatActivity chatActivity, g.m.d_2<? super DeleteRecordsCoroutine> continuation) {
        super(2, (g.m.d_2) continuation);
        this.chatActivity = chatActivity;
    }

    @Override
    public final g.m.d_2<g.j_2> a(Object obj, g.m.d_2<?> continuation) {
        return (g.m.d_2<g.j_2>) (g.m.d_2) new DeleteRecordsCoroutine(this.chatActivity, (g.m.d_2) continuation);
    }

}
