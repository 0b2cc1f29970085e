package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Swipe-to-refresh handler tied to the VideosOnlyFragment it was built with. Each swipe starts one
 * more reload job.
 */
public final class VideosOnlyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideosOnlyFragment fragment;

    public VideosOnlyRefreshListener(VideosOnlyFragment videosOnlyFragment) {
        this.fragment = videosOnlyFragment;
    }

    // Reloads the list in a new coroutine.
    @Override
    public final void onRefresh() {
        VideosOnlyFragment videosOnlyFragment = this.fragment;
        int companionValue = VideosOnlyFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(videosOnlyFragment, "this$0");
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new VideosOnlyRefreshJob(videosOnlyFragment).invokeSuspend(continuation));
    }
}
