package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.pelvavex.status.downloader.activities.ChatActivity;

public final class ChatDeleteDialogListener implements View.OnClickListener {
    public final ChatActivity chatActivity;


    @Override
    public final void onClick(View view) {
        ChatActivity this$0 = this.chatActivity;
        boolean isActionMode = ChatActivity.isActionMode;
        g.p.b.e_2.d(this$0, "this$0");
        c.b.c.g_2.a builder = new c.b.c.g_2.a(this$0);
        AlertController.b_2 params = builder.a;
        params.e = "Delete Chat";
        params.g = "Are you sure you want to delete Chat?";
        ChatDeleteConfirmListener confirmListener = new ChatDeleteConfirmListener(this$0);
        params.h = "Delete";
        params.i = confirmListener;
        params.j = "Cancel";
        params.k = null;
        params.c = android.R.drawable.ic_delete;
        builder.c();
    }

    public ChatDeleteDialogListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
