package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.statussaver.ChatAppPrefs;

import com.pelvavex.status.downloader.activities.ChatActivity;
import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tap on a chat row. It toggles the chat's selection while selection is active, and otherwise
 * opens the chat.
 */
public final class ChatItemClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final int position;
    public final ChatAdapter.ChatHolder holder;

    public ChatItemClickListener(ChatAdapter adapter, int position, ChatAdapter.ChatHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (DeletedModule.selectedCount > 0) {
                // The open branch runs only while isOpeningChat is false and sets it to true.
                // Toggling a selection here clears it again, so a later tap can open a chat.
                DeletedModule.isOpeningChat = false;
                StringBuilder sb;
                if (adapter.chats.get(position).isMediaSelected == 1) {
                    holder.deleteLayout.setVisibility(View.GONE);
                    adapter.chats.get(position).isMediaSelected = 0;
                    DeletedModule.selectedCount--;
                    // Leaving selection mode once the last chat is deselected
                    if (DeletedModule.selectedCount == 0) {
                        DeletedModule.isActionMode = false;
                        adapter.selectionListener.onStateChanged(false);
                    }
                    sb = new StringBuilder();
                    sb.append("isAlready Selected ");
                    sb.append(DeletedModule.selectedCount);
                } else {
                    holder.deleteLayout.setVisibility(View.VISIBLE);
                    adapter.chats.get(position).isMediaSelected = 1;
                    DeletedModule.selectedCount++;
                    sb = new StringBuilder();
                    sb.append("Selected New ");
                    sb.append(DeletedModule.selectedCount);
                }
                Log.e("DeletedChatAdapter", sb.append("count").toString());
            } else if (!DeletedModule.isOpeningChat) {
                // At a count of zero, only one open is allowed until isOpeningChat is cleared
                // again.
                DeletedModule.isOpeningChat = true;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Briefly disable the item so repeated taps do not open the chat twice
                try {
                    view.setEnabled(false);
                    view.setAlpha(0.7f);
                    // The view is re-enabled after 1000 ms, when the posted
                    // ChatRestoreViewRunnable runs.
                    view.postDelayed(new ChatRestoreViewRunnable(view), 1000);
                } catch (Exception e) {
                    Log.d("DeletedChatAdapter", " Exception while hiding the view : " + e.getMessage());
                }
                // Selection state is reset before the chat activity starts.
                DeletedModule.isActionMode = false;
                adapter.selectionListener.onStateChanged(false);
                DeletedModule.selectedCount = 0;
                Intent intent = new Intent(holder.itemView.getContext(), ChatActivity.class);
                // ChatActivity receives the chat's name under EXTRA_USER_NAME.
                // The app of the tapped row goes to the WhatsAppType preference, which it reads.
                new ChatAppPrefs(holder.itemView.getContext()).editor.putString("WhatsAppType", adapter.chats.get(position).type).commit();
                intent.putExtra("EXTRA_USER_NAME", adapter.chats.get(position).deletedUserName);
                holder.itemView.getContext().startActivity(intent);
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
