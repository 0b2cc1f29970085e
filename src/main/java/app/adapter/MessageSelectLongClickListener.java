/*
 * Starts message selection on a long press while ChatActivity.isAllChecked is false; that flag,
 * not isActionMode, gates it here. The pressed message becomes the only selection: selectedCount
 * is 1, its isMediaSelected is 1, its deleteLayout is shown and selectionListener hears true. The
 * press is consumed either way.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.activities.ChatActivity;

import common.util.text.log.LogHelper;

public final class MessageSelectLongClickListener implements View.OnLongClickListener {
    public final MessageAdapter.MessageHolder holder;
    public final MessageAdapter adapter;
    public final int position;

    public MessageSelectLongClickListener(MessageAdapter.MessageHolder holder, MessageAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (!ChatActivity.isAllChecked) {
            ChatActivity.selectedCount = 1;
            LogHelper.logWithNumber(1, "Selected New ", "UserAdapter");
            ChatActivity.isAllChecked = true;
            holder.deleteLayout.setVisibility(View.VISIBLE);
            adapter.messages.get(position).isMediaSelected = 1;
            adapter.selectionListener.onStateChanged(true);
        }
        Log.e("UserAdapter", "" + ChatActivity.isAllChecked);
        return true;
    }
}
