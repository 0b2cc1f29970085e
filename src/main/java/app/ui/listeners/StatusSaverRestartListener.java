package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StatusSaverRestartListener implements DialogInterface.OnClickListener {
    public final StatusSaverPagerActivity pagerActivity;


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        StatusSaverPagerActivity this$0 = this.pagerActivity;
        boolean skipReload = StatusSaverPagerActivity.skipReload;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = this$0.getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this$0.finish();
        this$0.startActivity(intent);
    }

    public StatusSaverRestartListener(StatusSaverPagerActivity pa) {
        this.pagerActivity = pa;
    }
}
