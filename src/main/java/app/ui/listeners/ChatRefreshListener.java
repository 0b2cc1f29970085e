package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvavex.status.downloader.activities.ChatActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Swipe-to-refresh handler. Each swipe launches a new refreshChat, and nothing here cancels an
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
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ChatRefreshCoroutineKt.refreshChat(this.activity, (Continuation) continuation));
    }
}
