package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelvavex.status.downloader.activities.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatDeleteDialogListener implements View.OnClickListener {
    public final ChatActivity chatActivity;


    @Override
    public final void onClick(View view) {
        ChatActivity this$0 = this.chatActivity;
        boolean isActionMode = ChatActivity.isActionMode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(this$0);
        builder.setTitle("Delete Chat");
        builder.setMessage("Are you sure you want to delete Chat?");
        ChatDeleteConfirmListener confirmListener = new ChatDeleteConfirmListener(this$0);
        builder.setPositiveButton("Delete", confirmListener);
        builder.setNegativeButton("Cancel", null);
        builder.setIcon(android.R.drawable.ic_delete);
        builder.show();
    }

    public ChatDeleteDialogListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
