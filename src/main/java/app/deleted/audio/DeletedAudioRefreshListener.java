/*
 * Each pull-to-refresh launches a GlobalScope coroutine on the main dispatcher that runs
 * refreshDeletedAudio for the held fragment.
 */
package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DeletedAudioRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DeletedAudioFragment fragment;

    @Override
    public final void onRefresh() {
        // The Job is discarded, so the work is not tied to the fragment's lifecycle and nothing
        // stops overlapping swipes.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> DeletedAudioRefreshTaskKt.refreshDeletedAudio(fragment, continuation));
    }

    public DeletedAudioRefreshListener(DeletedAudioFragment fragment) {
        this.fragment = fragment;
    }
}
