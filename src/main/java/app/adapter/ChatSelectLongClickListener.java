package app.adapter;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * Long-press on a chat row. It starts selection mode with this chat as the only selected item,
 * marking selection as 1 and no selection as 0.
 */
public final class ChatSelectLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter.ChatHolder holder;
    public final ChatAdapter adapter;
    public final int position;

    public ChatSelectLongClickListener(ChatAdapter.ChatHolder chatHolder, ChatAdapter chatAdapter, int i) {
        this.holder = chatHolder;
        this.adapter = chatAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter.ChatHolder holder = this.holder;
        ChatAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        DeletedModule.Companion companion = DeletedModule.Companion;
        if (!DeletedModule.isActionMode) {
            DeletedModule.selectedCount = 1;
            DeletedModule.isActionMode = true;
            holder.deleteLayout.setVisibility(View.VISIBLE);
            adapter.chats.get(position).isMediaSelected = 1;
            adapter.deletedListener.onStateChanged(true);
        }
        // This is logged on every long press, including when selection mode was already on and
        // nothing changed.
        Log.e("DeletedChatAdapter", Intrinsics.stringPlus("", Boolean.valueOf(DeletedModule.isActionMode)));
        return true;
    }
}
