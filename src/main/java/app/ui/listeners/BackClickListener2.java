package app.ui.listeners;

import android.view.View;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener2 implements View.OnClickListener {

    public final StatusSaverPagerActivity activity;

    public BackClickListener2(StatusSaverPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        StatusSaverPagerActivity this$0 = activity;
        boolean skipReload = StatusSaverPagerActivity.skipReload;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The on-screen back button behaves exactly like the system back key for this activity.
        this$0.onBackPressed();
    }
}
