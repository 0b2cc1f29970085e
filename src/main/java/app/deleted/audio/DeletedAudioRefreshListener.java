package app.deleted.audio;

import kotlin.jvm.internal.Intrinsics;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DeletedAudioRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DeletedAudioFragment fragment;

    @Override
    public final void onRefresh() {
        DeletedAudioFragment fragment = this.fragment;
        int startIndex = DeletedAudioFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> DeletedAudioRefreshTaskKt.DeletedAudioRefreshTask(fragment, continuation));
    }

    public DeletedAudioRefreshListener(DeletedAudioFragment fragment) {
        this.fragment = fragment;
    }
}
