/*
 * Click handler that asks for confirmation before deleting chats: it builds an alert whose Delete
 * button is wired to ChatDeleteConfirmListener for the same activity and whose Cancel button has
 * no listener, so cancelling only closes the dialog and removes nothing.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelvavex.status.downloader.activities.ChatActivity;

public final class ChatDeleteDialogListener implements View.OnClickListener {
    public final ChatActivity chatActivity;


    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(chatActivity);
        builder.setTitle("Delete Chat");
        builder.setMessage("Are you sure you want to delete Chat?");
        ChatDeleteConfirmListener confirmListener = new ChatDeleteConfirmListener(chatActivity);
        builder.setPositiveButton("Delete", confirmListener);
        builder.setNegativeButton("Cancel", null);
        builder.setIcon(android.R.drawable.ic_delete);
        builder.show();
    }

    public ChatDeleteDialogListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
