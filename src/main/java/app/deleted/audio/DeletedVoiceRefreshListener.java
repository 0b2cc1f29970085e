/*
 * Pull-to-refresh handler for DeletedVoiceFragment: each swipe launches a coroutine in GlobalScope
 * that runs DeletedVoiceLoadCoroutineKt.loadVoiceCoroutine for the fragment.
 */
package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DeletedVoiceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public final DeletedVoiceFragment fragment;
        public DeletedVoiceRefreshListener(DeletedVoiceFragment fragment) {
            this.fragment =fragment;
        }

    @Override
    public void onRefresh() {
        // Dispatchers.getMain() runs the load on the Android main thread, and
        // CoroutineStart.DEFAULT schedules it at once rather than lazily.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> DeletedVoiceLoadCoroutineKt.loadVoiceCoroutine(this.fragment, continuation));
    }
}
