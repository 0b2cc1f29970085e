package app.ui.listeners;

import android.view.View;

import com.pelvavex.status.downloader.activities.OneTimeSwipeActivity;

public final class SkipClickListener implements View.OnClickListener {
    public final OneTimeSwipeActivity activity;


    @Override
    public final void onClick(View view) {
        OneTimeSwipeActivity this$0 = this.activity;
        int i = OneTimeSwipeActivity.INITIAL_SWIPE_PAGE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    public SkipClickListener(OneTimeSwipeActivity oneTimeSwipeActivity) {
        this.activity = oneTimeSwipeActivity;
    }
}
