package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvavex.status.downloader.activities.ChatActivity;

/**
 * Swipe-to-refresh handler. Each swipe launches a new ChatRefreshTask, and nothing here cancels an
 * earlier one.
 */
public final class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChatActivity activity;

    public ChatRefreshListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onRefresh() {
        // Reloads the data in a coroutine on the main dispatcher
        d.f.n.J(d.f.n.a(h.a.q1.l.b), null, 0, new ChatRefreshTask(this.activity, null), 3, null);
    }
}
