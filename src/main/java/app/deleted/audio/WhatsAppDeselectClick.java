/*
 * Leaves selection mode on the chat screen: each chat's isMediaSelected is set to 0, the adapter
 * redraws every row, relativeLayoutDeleted is hidden and the static DeletedModule state is reset.
 */
package app.deleted.audio;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class WhatsAppDeselectClick implements View.OnClickListener {
    public final WhatsAppChatFragment fragment;

    public WhatsAppDeselectClick(WhatsAppChatFragment whatsAppChatFragment) {
        this.fragment = whatsAppChatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            for (int i = 0; i < fragment.chatList.size(); i++) {
                // 0 is the unselected value; WhatsAppDeleteConfirm removes only chats marked 1.
                fragment.chatList.get(i).isMediaSelected = 0;
            }
            fragment.adapter.notifyDataSetChanged();
            fragment.relativeLayoutDeleted.setVisibility(View.GONE);
            DeletedModule.isActionMode = false;
            DeletedModule.selectedCount = 0;
        } catch (RuntimeException e) {
            // The message goes to the fragment's logTag before the stack trace; any steps after
            // the failing one are skipped.
            Log.e(fragment.logTag, "Exception 2   " + e.getMessage());
            e.printStackTrace();
        }
    }
}
