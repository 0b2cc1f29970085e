/*
 * Pulling down the swipe layout reloads the business chat list by launching
 * BusinessChatRefreshTask for the held fragment on the main dispatcher.
 */
package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class BusinessChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DeletedBusinessFragment fragment;

    public BusinessChatRefreshListener(DeletedBusinessFragment deletedChatFragment) {
        this.fragment = deletedChatFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // GlobalScope is not bound to the fragment, so this coroutine is not cancelled when the
        // fragment is destroyed.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new BusinessChatRefreshTask(fragment).invoke((Continuation) continuation));
    }
}
