package app.ui.listeners;

import android.view.View;

import com.pelvavex.status.downloader.activities.ChatActivity;

public final class ChatFinishListener implements View.OnClickListener {
    public final ChatActivity chatActivity;


    @Override
    public final void onClick(View view) {
        ChatActivity this$0 = this.chatActivity;
        boolean isActionMode = ChatActivity.isActionMode;
        g.p.b.e_2.d(this$0, "this$0");
        this$0.finish();

    }

    public ChatFinishListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
