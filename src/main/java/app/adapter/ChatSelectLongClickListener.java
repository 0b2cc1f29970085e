/*
 * Enters chat selection mode on a long press unless DeletedModule.isActionMode is already set. The
 * pressed chat becomes the only selection: selectedCount is 1, isMediaSelected is 1 and its
 * deleteLayout is shown. The adapter's selectionListener is then told the mode is on.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class ChatSelectLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter.ChatHolder holder;
    public final ChatAdapter adapter;
    public final int position;

    public ChatSelectLongClickListener(ChatAdapter.ChatHolder holder, ChatAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (!DeletedModule.isActionMode) {
            DeletedModule.selectedCount = 1;
            DeletedModule.isActionMode = true;
            holder.deleteLayout.setVisibility(View.VISIBLE);
            adapter.chats.get(position).isMediaSelected = 1;
            adapter.selectionListener.onStateChanged(true);
        }
        Log.e("DeletedChatAdapter", "" + DeletedModule.isActionMode);
        // Returning true consumes the press, so ChatItemClickListener does not also open the chat.
        return true;
    }
}
