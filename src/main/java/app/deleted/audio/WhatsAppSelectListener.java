/*
 * Selects or clears all chats at once when the checkbox changes: each chat's isMediaSelected
 * becomes 1 or 0, DeletedModule.selectedCount becomes the list size or 0, and the adapter redraws
 * every row. isActionMode is left unchanged.
 */
package app.deleted.audio;

import android.util.Log;
import android.widget.CompoundButton;

import app.deleteduser.db.DeletedUserModel;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class WhatsAppSelectListener implements CompoundButton.OnCheckedChangeListener {
    public final WhatsAppChatFragment fragment;

    public WhatsAppSelectListener(WhatsAppChatFragment whatsAppChatFragment) {
        this.fragment = whatsAppChatFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            // Select or deselect every chat, then refresh the whole list
            if (isChecked) {
                int i = 0;
                while (i < fragment.chatList.size()) {
                    DeletedUserModel item = fragment.chatList.get(i);
                    item.isMediaSelected = 1;
                    i++;
                    // i is logged after it is incremented, so four chats log 1 to 4.
                    Log.e("WhatsAppFragment", " true  " + i);
                }
            } else {
                int i = 0;
                while (i < fragment.chatList.size()) {
                    DeletedUserModel item = fragment.chatList.get(i);
                    item.isMediaSelected = 0;
                    i++;
                    Log.e("WhatsAppFragment", " false  " + i);
                }
            }
            // The selection count follows the flags, so unselecting one chat keeps the rest selected.
            DeletedModule.selectedCount = isChecked ? fragment.chatList.size() : 0;
            // The count set just above follows the check state; with four chats, checking gives 4
            // and unchecking gives 0. An exception in a loop skips both that assignment and this
            // redraw.
            fragment.adapter.notifyDataSetChanged();
        } catch (RuntimeException e) {
            // The message is logged under the fragment's logTag, then the stack trace is printed.
            Log.e(fragment.logTag, "Exception 3   " + e.getMessage());
            e.printStackTrace();
        }
    }
}
