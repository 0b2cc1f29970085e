package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Swipe-to-refresh handler tied to the SavedMediaFragment it was built with. Each swipe starts one
 * more reload job.
 */
public final class SavedMediaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SavedMediaFragment fragment;

    public SavedMediaRefreshListener(SavedMediaFragment savedMediaFragment) {
        this.fragment = savedMediaFragment;
    }

    // Reloads the saved media in a new coroutine.
    @Override
    public final void onRefresh() {
        SavedMediaFragment savedMediaFragment = this.fragment;
        int companionValue = SavedMediaFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(savedMediaFragment, "this$0");
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new SavedMediaRefreshJob(savedMediaFragment).invokeSuspend(continuation));
    }
}
