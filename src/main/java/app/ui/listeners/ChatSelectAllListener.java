/*
 * Select-all checkbox handler for the chat list. It writes the same isMediaSelected value into
 * every entry of the activity's shown list, 1 when checked and 0 when unchecked, then sets the
 * static selected count and refreshes the whole adapter. The adapter is read only after the loop,
 * so a missing adapter is reported only after every flag has already been written.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.deleteduser.db.DeletedUserModel;
import common.util.text.log.LogHelper;
import com.pelvavex.status.downloader.activities.ChatActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChatSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final ChatActivity chatActivity;


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RecyclerView.Adapter adapter;
        int i;
        // Both branches have the same shape and differ only in the flag written and the log text;
        // after either loop, i equals the list size.
        if (isChecked) {
            i = 0;
            while (true) {
                ArrayList<DeletedUserModel> users = chatActivity.deletedUserArr;
                if (users != null) {
                    if (i < users.size()) {
                        ArrayList<DeletedUserModel> flagList = chatActivity.deletedUserArr;
                        if (flagList != null) {
                            flagList.get(i).isMediaSelected = 1;
                            i++;
                            // i is logged after the increment, so the first entry logs as 1.
                            LogHelper.logWithNumber(i, " true  ", "isChecked");
                        } else Intrinsics.throwUninitializedPropertyAccessException("deletedUserArr");
                    } else {
                        // The adapter is read once the list is exhausted and kept in the outer
                        // variable for the refresh below; break is the only way out of the loop
                        // that reaches it.
                        adapter = chatActivity.deletedUserAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deletedUserAdapter");
                            return;
                        }
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deletedUserArr");
                    return;
                }
            }
        } else {
            i = 0;
            while (true) {
                ArrayList<DeletedUserModel> users = chatActivity.deletedUserArr;
                if (users != null) {
                    if (i < users.size()) {
                        ArrayList<DeletedUserModel> flagList = chatActivity.deletedUserArr;
                        if (flagList != null) {
                            flagList.get(i).isMediaSelected = 0;
                            i++;
                            LogHelper.logWithNumber(i, " false  ", "isChecked");
                        } else Intrinsics.throwUninitializedPropertyAccessException("deletedUserArr");
                    } else {
                        adapter = chatActivity.deletedUserAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deletedUserAdapter");
                            return;
                        }
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deletedUserArr");
                    return;
                }
            }
        }
        // The selection count follows the flags, so unselecting one message keeps the rest selected.
        ChatActivity.selectedCount = isChecked ? i : 0;
        // By this point selectedCount is the list size when checked, for example 5 for five
        // entries, and 0 when unchecked. The full refresh rebinds every row because every flag may
        // have changed.
        adapter.notifyDataSetChanged();
    }

    public ChatSelectAllListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
