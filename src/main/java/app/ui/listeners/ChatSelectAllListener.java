package app.ui.listeners;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.deleteduser.db.DeletedUserModel;
import com.pelvavex.status.downloader.activities.ChatActivity;

import java.util.ArrayList;

public final class ChatSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final ChatActivity chatActivity;


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChatActivity this$0 = this.chatActivity;
        boolean isActionMode = ChatActivity.isActionMode;
        g.p.b.e_2.d(this$0, "this$0");
        RecyclerView.e_2 adapter;
        int i;
        if (isChecked) {
            i = 0;
            while (true) {
                ArrayList<DeletedUserModel> arrayList = this$0.deletedUsers;
                if (arrayList != null) {
                    if (i < arrayList.size()) {
                        ArrayList<DeletedUserModel> arrayList2 = this$0.deletedUsers;
                        if (arrayList2 != null) {
                            arrayList2.get(i).isMediaSelected = 1;
                            i++;
                            d.a.c.a.a.z(i, " true  ", "isChecked");
                        } else g.p.b.e_2.j("deletedUserArr");
                    } else {
                        adapter = this$0.deletedUserAdapter;
                        if (adapter == null) {
                            g.p.b.e_2.j("deletedUserAdapter");
                            return;
                        }
                        break;
                    }
                } else {
                    g.p.b.e_2.j("deletedUserArr");
                    return;
                }
            }
        } else {
            i = 0;
            while (true) {
                ArrayList<DeletedUserModel> arrayList3 = this$0.deletedUsers;
                if (arrayList3 != null) {
                    if (i < arrayList3.size()) {
                        ArrayList<DeletedUserModel> arrayList4 = this$0.deletedUsers;
                        if (arrayList4 != null) {
                            arrayList4.get(i).isMediaSelected = 0;
                            i++;
                            d.a.c.a.a.z(i, " false  ", "isChecked");
                        } else g.p.b.e_2.j("deletedUserArr");
                    } else {
                        adapter = this$0.deletedUserAdapter;
                        if (adapter == null) {
                            g.p.b.e_2.j("deletedUserAdapter");
                            return;
                        }
                        break;
                    }
                } else {
                    g.p.b.e_2.j("deletedUserArr");
                    return;
                }
            }
        }
        adapter.a_4.b();
    }

    public ChatSelectAllListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
