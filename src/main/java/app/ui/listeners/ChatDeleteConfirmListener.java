package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.deleteduser.db.DeletedUserModel;
import com.pelvavex.status.downloader.activities.ChatActivity;

import java.util.ArrayList;

public final class ChatDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ChatActivity chatActivity;


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatActivity this$0 = this.chatActivity;
        boolean isActionMode = ChatActivity.isActionMode;
        g.p.b.e_2.d(this$0, "this$0");
        // Drop the selected chats from the list, then delete them from the database in the background
        for (int i2 = 0; this$0.deletedUsers != null; i2++) {
            ArrayList<DeletedUserModel> arrayList = this$0.deletedUsers;
            if (arrayList != null) {
                if (i2 < arrayList.size()) {
                    ArrayList<DeletedUserModel> arrayList2 = this$0.deletedUsers;
                    if (arrayList2 != null) {
                        if (arrayList2.get(i2).isMediaSelected == 1) {
                            ArrayList<DeletedUserModel> arrayList3 = this$0.deletedUsers;
                            if (arrayList3 != null) {
                                arrayList3.remove(i2);
                                RecyclerView.e_2 adapter = this$0.deletedUserAdapter;
                                if (adapter != null) {
                                    adapter.e(i2);
                                    RecyclerView.e_2 adapter2 = this$0.deletedUserAdapter;
                                    if (adapter2 != null) {
                                        ArrayList<DeletedUserModel> arrayList4 = this$0.deletedUsers;
                                        if (arrayList4 != null) {
                                            adapter2.a_4.c(i2, arrayList4.size());
                                            i2--;
                                        } else g.p.b.e_2.j("deletedUserArr");
                                    } else g.p.b.e_2.j("deletedUserAdapter");
                                } else g.p.b.e_2.j("deletedUserAdapter");
                            } else g.p.b.e_2.j("deletedUserArr");
                        } else {
                            ArrayList<DeletedUserModel> arrayList3 = this$0.deletedUsers;
                            if (arrayList3 != null) {
                                d.a.c.a.a.z(arrayList3.get(i2).isMediaSelected, "0  => ", "FFFF");
                            } else g.p.b.e_2.j("deletedUserArr");
                        }
                    } else g.p.b.e_2.j("deletedUserArr");
                } else {
                    ImageView imageView = this$0.deleteImage;
                    if (imageView != null) {
                        imageView.setVisibility(8);
                        CheckBox checkBox = this$0.checkAll;
                        if (checkBox != null) {
                            checkBox.setVisibility(8);
                            ChatActivity.selectedCount = 0;
                            ChatActivity.isAllChecked = false;
                            d.f.n.J(d.f.n.a(h.a.e0.b), null, 0, new DeleteRecordsCoroutine(this$0, null), 3, null);
                            return;
                        }
                        g.p.b.e_2.j("checkAll");
                        return;
                    }
                    g.p.b.e_2.j("deleteImage");
                    return;
                }
            } else {
                g.p.b.e_2.j("deletedUserArr");
                return;
            }
        }
        g.p.b.e_2.j("deletedUserArr");
    }

    public ChatDeleteConfirmListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
