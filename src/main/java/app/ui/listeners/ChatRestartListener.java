/*
 * Restarts the chat activity from a dialog button, reusing the intent that started it.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvavex.status.downloader.activities.ChatActivity;

public final class ChatRestartListener implements DialogInterface.OnClickListener {
    public final ChatActivity activity;

    public ChatRestartListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Restarts the activity with its own intent
        Intent intent = activity.getIntent();
        // setFlags replaces every flag the intent already had with just these two.
        intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The current instance is finished before the same intent is started again.
        activity.finish();
        activity.startActivity(intent);
    }
}
