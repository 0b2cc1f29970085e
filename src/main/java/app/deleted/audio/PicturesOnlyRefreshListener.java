/*
 * Swipe-to-refresh handler for one PicturesOnlyFragment: each swipe launches a new coroutine on
 * the main dispatcher that runs a fresh PicturesOnlyLoadJob for that fragment.
 */
package app.deleted.audio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PicturesOnlyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PicturesOnlyFragment fragment;

    public PicturesOnlyRefreshListener(PicturesOnlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // GlobalScope ties the coroutine to no lifecycle, and the returned Job is discarded.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new PicturesOnlyLoadJob(fragment).invokeSuspend(continuation));
    }
}
