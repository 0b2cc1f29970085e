/*
 * Click handler that opens the main popup menu anchored to the clicked view and hands item clicks
 * to a ChatMenuItemListener built for the same chat activity; each click creates a new popup and a
 * new listener.
 */
package app.ui.listeners;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.pelvavex.status.downloader.activities.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

import statussaver.status.downloader.statusdownloader2020.R;

public final class ChatMenuListener implements View.OnClickListener {
    public final ChatActivity chatActivity;


    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.main, popup.getMenu());
        popup.setOnMenuItemClickListener(new ChatMenuItemListener(chatActivity));
        popup.show();
    }

    public ChatMenuListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
