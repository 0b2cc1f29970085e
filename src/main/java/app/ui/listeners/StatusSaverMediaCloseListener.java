package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.pelvavex.status.downloader.activities.StatusSaverMediaActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StatusSaverMediaCloseListener implements View.OnClickListener {
    public final StatusSaverMediaActivity activity;

    @Override
    public final void onClick(View v) {
        Activity statusSaverMediaActivity = this.activity;
        Intrinsics.checkNotNullParameter(statusSaverMediaActivity, "this$0");
        // Calls finish() directly, skipping onBackPressed, unlike BackClickListener, so back
        // handling is bypassed.
        statusSaverMediaActivity.finish();
    }

    public StatusSaverMediaCloseListener(StatusSaverMediaActivity activity) {
        this.activity = activity;
    }
}
