/*
 * Pull-to-refresh handler for DeletedVideosFragment: each swipe launches a coroutine on the main
 * dispatcher that builds a fresh DeletedVideosLoadCoroutine and runs its invokeSuspend.
 */
package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DeletedVideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public final DeletedVideosFragment fragment;
        public DeletedVideosRefreshListener(DeletedVideosFragment fragment) {
            this.fragment =fragment;
        }

    @Override
    public void onRefresh() {
        // GlobalScope binds the job to no lifecycle, so it is not cancelled along with the
        // fragment.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new DeletedVideosLoadCoroutine(this.fragment).invokeSuspend(continuation));
    }
}
