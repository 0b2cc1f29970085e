/*
 * Ties the documents fragment's pull-to-refresh to a coroutine: onRefresh launches in GlobalScope
 * on the main dispatcher and drives the job's invokeSuspend with the continuation the launch
 * supplies.
 */
package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Swipe-to-refresh handler for DeletedDocumentsFragment. Every refresh builds a new
 * DeletedDocumentsRefreshJob, so no job instance is reused.
 */
public final class DeletedDocumentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DeletedDocumentsFragment fragment;

    @Override
    public final void onRefresh() {
        // The returned Job is dropped, so nothing here can cancel the load or wait for it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new DeletedDocumentsRefreshJob(fragment).invokeSuspend(continuation));
    }

    public DeletedDocumentsRefreshListener(DeletedDocumentsFragment deletedDocumentsFragment) {
        this.fragment = deletedDocumentsFragment;
    }
}
