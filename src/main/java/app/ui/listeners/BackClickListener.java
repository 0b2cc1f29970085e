package app.ui.listeners;

import android.view.View;

import com.pelvavex.status.downloader.activities.StatusMediaActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final StatusMediaActivity activity;

    @Override
    public final void onClick(View v) {
        StatusMediaActivity statusMediaActivity = this.activity;
        Intrinsics.checkNotNullParameter(statusMediaActivity, "this$0");
        // Delegates to onBackPressed so this button acts exactly like the system back key.
        statusMediaActivity.onBackPressed();
    }

    public BackClickListener(StatusMediaActivity activity) {
        this.activity = activity;
    }
}
