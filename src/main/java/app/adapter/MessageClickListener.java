/*
 * Handles a tap on a message row using the shared ChatActivity state. Every tap first clears
 * isActionMode and sets isAllChecked. A positive selectedCount then toggles the row's
 * isMediaSelected and deleteLayout and moves the count by one, while a count of zero or below ends
 * selection. MessageSelectLongClickListener reads isAllChecked to decide whether a long press may
 * start a new selection.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.activities.ChatActivity;

public final class MessageClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final int position;
    public final MessageAdapter.MessageHolder holder;

    public MessageClickListener(MessageAdapter adapter, int position, MessageAdapter.MessageHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Because isActionMode is cleared here, the else-if below runs on every tap made at a
            // count of zero or below.
            ChatActivity.isActionMode = false;
            ChatActivity.isAllChecked = true;
            if (ChatActivity.selectedCount > 0) {
                if (adapter.messages.get(position).isMediaSelected == 1) {
                    holder.deleteLayout.setVisibility(View.GONE);
                    adapter.messages.get(position).isMediaSelected = 0;
                    int remaining = ChatActivity.selectedCount - 1;
                    ChatActivity.selectedCount = remaining;
                    // Leaving selection mode once the last item is deselected
                    if (remaining == 0) {
                        // Clearing isAllChecked lets the next long press start a fresh selection.
                        ChatActivity.isAllChecked = false;
                        adapter.selectionListener.onStateChanged(false);
                    }
                    Log.e("UserAdapter", "isAlready Selected " + ChatActivity.selectedCount);
                    return;
                }
                holder.deleteLayout.setVisibility(View.VISIBLE);
                adapter.messages.get(position).isMediaSelected = 1;
                int newCount = ChatActivity.selectedCount + 1;
                ChatActivity.selectedCount = newCount;
                Log.e("UserAdapter", "Selected New " + newCount);
            } else if (!ChatActivity.isActionMode) {
                // This path clears isAllChecked so a later long press can start selection again,
                // and it resets a zero or negative count to zero.
                ChatActivity.isActionMode = true;
                ChatActivity.isAllChecked = false;
                adapter.selectionListener.onStateChanged(false);
                ChatActivity.selectedCount = 0;
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
