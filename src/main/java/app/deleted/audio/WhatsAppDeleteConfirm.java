/*
 * Removes every chat whose isMediaSelected is 1 from the fragment's list and adapter once the user
 * confirms, hides relativeLayoutDeleted and resets the DeletedModule selection state. Only then
 * does it launch DeleteSelectedRecordJob on the IO dispatcher, with DeleteCompletionHandler
 * registered for when that job ends. No file is deleted here.
 */
package app.deleted.audio;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import app.deleteduser.db.DeletedUserModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class WhatsAppDeleteConfirm implements DialogInterface.OnClickListener {
    public final WhatsAppChatFragment fragment;

    public WhatsAppDeleteConfirm(WhatsAppChatFragment whatsAppChatFragment) {
        this.fragment = whatsAppChatFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            for (int index = 0; index < fragment.chatList.size(); index++) {
                DeletedUserModel item = fragment.chatList.get(index);
                // Only the value 1 counts as selected; any other value leaves the chat in the
                // list.
                if (item.isMediaSelected == 1) {
                    Log.e("WhatsAppFragment", "1  => " + fragment.chatList.get(index).isMediaSelected
                            + "  name " + fragment.chatList.get(index).deletedUserName);
                    // Removal shifts later chats down, hence the step back. Example: [A=1, B=0,
                    // C=1]: A goes at 0, B stays at 0, C goes at 1, leaving [B].
                    fragment.chatList.remove(index);
                    fragment.adapter.notifyItemRemoved(index);
                    fragment.adapter.notifyItemRangeChanged(index, fragment.chatList.size());
                    // The next item has moved into this position
                    index--;
                } else {
                    Log.e("WhatsAppFragment", "0  => " + fragment.chatList.get(index).deletedUserName);
                }
            }
            fragment.relativeLayoutDeleted.setVisibility(View.GONE);
            DeletedModule.isActionMode = false;
            DeletedModule.selectedCount = 0;
            // A new CoroutineScope on Dispatchers.IO is made just for this job, so it is not
            // cancelled with the fragment; EmptyCoroutineContext adds nothing, leaving IO as the
            // dispatcher.
            Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteSelectedRecordJob(fragment, null));
            // The handler runs whether the job completes, fails or is cancelled.
            job.invokeOnCompletion(DeleteCompletionHandler.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
