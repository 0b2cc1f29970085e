package app.ui.listeners;

import android.view.View;

import com.pelvavex.status.downloader.activities.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatFinishListener implements View.OnClickListener {
    public final ChatActivity chatActivity;


    @Override
    public final void onClick(View view) {
        ChatActivity this$0 = this.chatActivity;
        boolean isActionMode = ChatActivity.isActionMode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();

    }

    public ChatFinishListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
