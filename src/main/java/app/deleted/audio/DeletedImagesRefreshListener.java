/*
 * On each pull-to-refresh, launches a GlobalScope coroutine on the main dispatcher whose body
 * invokes a DeletedImagesLoader with the launch's continuation.
 */
package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Refresh handler for DeletedImagesFragment. Every swipe builds a new DeletedImagesLoader bound to
 * that fragment.
 */
public final class DeletedImagesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DeletedImagesFragment fragment;

    @Override
    public final void onRefresh() {
        // With CoroutineStart.DEFAULT on the plain main dispatcher, the block is posted rather
        // than run inline, so loading begins after onRefresh returns.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new DeletedImagesLoader(fragment).invoke(continuation));
    }

    public DeletedImagesRefreshListener(DeletedImagesFragment deletedImagesFragment) {
        this.fragment = deletedImagesFragment;
    }
}
