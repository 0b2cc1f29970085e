package app.deleted.audio;

import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase;

import java.util.ArrayList;

import app.deleteduser.db.DeletedUserDao;
import app.deleteduser.db.DeletedUserModel;

// Removes every selected chat from the deleted-messages database.
@g.m.j.a.e_2(c = "com.pelvavex.status.downloader.fragments.WhatsAppChatFragment$deleteSelectedRecord$1", f = "WhatsAppChatFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteSelectedRecordJob extends g.m.j.a.h_2 implements g.p.a.c_2 {
    public final WhatsAppChatFragment fragment;

    public DeleteSelectedRecordJob(WhatsAppChatFragment whatsAppChatFragment, g.m.d_2<? super DeleteSelectedRecordJob> continuation) {
        super(2, (g.m.d_2) continuation);
        this.fragment = whatsAppChatFragment;
    }

    @Override
    public final g.m.d_2<g.j_2> a(Object value, g.m.d_2<?> continuation) {
        return (g.m.d_2<g.j_2>) (g.m.d_2) new DeleteSelectedRecordJob(this.fragment, (g.m.d_2) continuation);
    }

    @Override
    public Object e(Object scope, Object completion) {
        g.m.d_2 continuation = (g.m.d_2) completion;
        WhatsAppChatFragment whatsAppChatFragment = this.fragment;
        if (continuation != null) {
            continuation.getContext();
        }
        d.f.n.Y(g.j_2.a);
        g.j_2 unit = g.j_2.a;
        int index = 0;
        try {
            while (true) {
                ArrayList<DeletedUserModel> chatList = whatsAppChatFragment.chatListBackup;
                if (chatList != null) {
                    if (index < chatList.size()) {
                        ArrayList selectionList = whatsAppChatFragment.chatListBackup;
                        if (selectionList != null) {
                            // Only entries whose isMediaSelected is exactly 1 are deleted; any
                            // other value keeps the record.
                            if (((DeletedUserModel) selectionList.get(index)).isMediaSelected == 1) {
                                AppDeletedDatabase appDeletedDatabase = whatsAppChatFragment.database;
                                g.p.b.e_2.b(appDeletedDatabase);
                                DeletedUserDao deletedUserDao = appDeletedDatabase.p();
                                ArrayList nameList = whatsAppChatFragment.chatListBackup;
                                if (nameList != null) {
                                    // Records are matched by name alone. chatListBackup itself is
                                    // not changed here, so removed entries stay in it.
                                    deletedUserDao.deleteByName(String.valueOf(((DeletedUserModel) nameList.get(index)).deletedUserName));
                                } else {
                                    g.p.b.e_2.j("whatsAppArrBackup");
                                    throw null;
                                }
                            }
                            index++;
                        } else {
                            g.p.b.e_2.j("whatsAppArrBackup");
                            throw null;
                        }
                    } else {
                        return unit;
                    }
                } else {
                    g.p.b.e_2.j("whatsAppArrBackup");
                    throw null;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return unit;
        }
    }

    @Override
    public final Object i(Object result) {
        // Job body; it repeats the loop of e, reading chatListBackup again on every step.
        d.f.n.Y(result);
        int index = 0;
        try {
            while (true) {
                ArrayList<DeletedUserModel> chatList = this.fragment.chatListBackup;
                if (chatList != null) {
                    if (index < chatList.size()) {
                        ArrayList selectionList = this.fragment.chatListBackup;
                        if (selectionList != null) {
                            if (((DeletedUserModel) selectionList.get(index)).isMediaSelected == 1) {
                                AppDeletedDatabase appDeletedDatabase = this.fragment.database;
                                g.p.b.e_2.b(appDeletedDatabase);
                                DeletedUserDao deletedUserDao = appDeletedDatabase.p();
                                ArrayList nameList = this.fragment.chatListBackup;
                                if (nameList != null) {
                                    deletedUserDao.deleteByName(String.valueOf(((DeletedUserModel) nameList.get(index)).deletedUserName));
                                } else {
                                    g.p.b.e_2.j("whatsAppArrBackup");
                                    throw null;
                                }
                            }
                            index++;
                        } else {
                            g.p.b.e_2.j("whatsAppArrBackup");
                            throw null;
                        }
                    } else {
                        return g.j_2.a;
                    }
                } else {
                    g.p.b.e_2.j("whatsAppArrBackup");
                    throw null;
                }
            }
        } catch (NullPointerException e) {
            // A null list or database stops the loop part way. Earlier deletions are kept.
            e.printStackTrace();
            return g.j_2.a;
        }
    }
}
