/*
 * Swipe-to-refresh handler of VideosOnlyFragment that starts a new VideosOnlyRefreshJob for the
 * fragment on each pull.
 */
package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class VideosOnlyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideosOnlyFragment fragment;

    public VideosOnlyRefreshListener(VideosOnlyFragment fragment) {
        this.fragment = fragment;
    }

    // Reloads the list in a new coroutine.
    @Override
    public final void onRefresh() {
        // GlobalScope ties the coroutine to no lifecycle, and Dispatchers.getMain() runs it on the
        // main thread. A fresh job object is built for every refresh.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new VideosOnlyRefreshJob(fragment).invokeSuspend(continuation));
    }
}
