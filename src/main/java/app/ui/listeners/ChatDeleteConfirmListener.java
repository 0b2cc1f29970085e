/*
 * Positive-button handler of the delete-chat dialog. It walks the activity's shown list of deleted
 * users, removes each entry whose isMediaSelected flag is 1 and tells the adapter which rows went
 * away. It then hides the delete icon and the select-all box, resets the static selection count
 * and select-all flag, and starts DeleteRecordsCoroutine on the IO dispatcher to remove the
 * selected users from the database. The list and adapter change on the dialog's thread before any
 * database work starts, and the database work reads the activity's backup list rather than the
 * list pruned here.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.deleteduser.db.DeletedUserModel;
import common.util.text.log.LogHelper;
import com.pelvavex.status.downloader.activities.ChatActivity;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ChatDeleteConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Activity whose list, adapter, views and database this handler works on.
     */
    public final ChatActivity chatActivity;


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Drop the selected chats from the list, then delete them from the database in the background
        for (int index = 0; chatActivity.deletedUserArr != null; index++) {
            // The loop has no bound of its own: it keeps going while the list field is non-null
            // and ends through the return once index reaches the list size.
            ArrayList<DeletedUserModel> users = chatActivity.deletedUserArr;
            if (users != null) {
                if (index < users.size()) {
                    ArrayList<DeletedUserModel> flagList = chatActivity.deletedUserArr;
                    if (flagList != null) {
                        // Selected entries are removed in place; unselected ones are kept and only
                        // logged.
                        if (flagList.get(index).isMediaSelected == 1) {
                            ArrayList<DeletedUserModel> removalList = chatActivity.deletedUserArr;
                            if (removalList != null) {
                                // Removing at index shifts the next entry into this slot, so the
                                // index-- below, followed by the loop's index++, checks the same
                                // slot again. Example: [A selected, B selected, C] removes A at 0,
                                // goes back to 0 and removes B, then keeps C at 0 and moves to
                                // index 1, which equals the new size 1, so the loop ends.
                                removalList.remove(index);
                                RecyclerView.Adapter adapter = chatActivity.deletedUserAdapter;
                                if (adapter != null) {
                                    adapter.notifyItemRemoved(index);
                                    RecyclerView.Adapter rangeAdapter = chatActivity.deletedUserAdapter;
                                    if (rangeAdapter != null) {
                                        ArrayList<DeletedUserModel> shrunkList = chatActivity.deletedUserArr;
                                        if (shrunkList != null) {
                                            // Passing the new size as the count from index makes
                                            // the rows after the removed one rebind with their
                                            // shifted positions.
                                            rangeAdapter.notifyItemRangeChanged(index, shrunkList.size());
                                            index--;
                                        } else Intrinsics.throwUninitializedPropertyAccessException("deletedUserArr");
                                    } else Intrinsics.throwUninitializedPropertyAccessException("deletedUserAdapter");
                                } else Intrinsics.throwUninitializedPropertyAccessException("deletedUserAdapter");
                            } else Intrinsics.throwUninitializedPropertyAccessException("deletedUserArr");
                        } else {
                            ArrayList<DeletedUserModel> loggedList = chatActivity.deletedUserArr;
                            if (loggedList != null) {
                                // Logs the flag value of each entry that stays.
                                LogHelper.logWithNumber(loggedList.get(index).isMediaSelected, "0  => ", "FFFF");
                            } else Intrinsics.throwUninitializedPropertyAccessException("deletedUserArr");
                        }
                    } else Intrinsics.throwUninitializedPropertyAccessException("deletedUserArr");
                } else {
                    // Reached once every entry has been checked: the selection controls are hidden
                    // and the static count and select-all flag are reset before the background
                    // delete starts.
                    ImageView imageView = chatActivity.deleteImage;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                        CheckBox checkBox = chatActivity.checkAll;
                        if (checkBox != null) {
                            checkBox.setVisibility(View.GONE);
                            ChatActivity.selectedCount = 0;
                            ChatActivity.isAllChecked = false;
                            // The coroutine runs in a fresh scope on the IO dispatcher and picks
                            // rows by the flags in deletedUserBackupArr, so those entries must
                            // carry the same isMediaSelected marks as the pruned list for the
                            // right users to be deleted.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteRecordsCoroutine(chatActivity, null));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("checkAll");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("deleteImage");
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("deletedUserArr");
                return;
            }
        }
        // Reached only when the list field is null at the loop check; the call throws the
        // uninitialized-property error.
        Intrinsics.throwUninitializedPropertyAccessException("deletedUserArr");
    }

    public ChatDeleteConfirmListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
