/*
 * Click handler that closes the chat screen by finishing its activity; it keeps no state of its
 * own.
 */
package app.ui.listeners;

import android.view.View;

import com.pelvavex.status.downloader.activities.ChatActivity;

public final class ChatFinishListener implements View.OnClickListener {
    public final ChatActivity chatActivity;


    @Override
    public final void onClick(View view) {
        chatActivity.finish();

    }

    public ChatFinishListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
