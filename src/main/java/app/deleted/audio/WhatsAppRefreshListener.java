/*
 * Reloads the deleted-chat list on a pull-to-refresh by launching refreshChatsCoroutine for the
 * held fragment on the main dispatcher, passing it the coroutine's continuation.
 */
package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class WhatsAppRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsAppChatFragment fragment;

    public WhatsAppRefreshListener(WhatsAppChatFragment whatsAppChatFragment) {
        this.fragment = whatsAppChatFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // GlobalScope is not tied to the fragment's lifecycle, so the refresh keeps running after
        // the fragment is destroyed unless the called code stops.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> WhatsAppChatRefreshCoroutineKt.refreshChatsCoroutine(fragment, (Continuation) continuation));
    }
}
