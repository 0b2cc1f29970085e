/*
 * Dialog button handler that restarts the pager screen: it finishes the activity and starts it
 * again with its own intent, after setFlags replaces that intent's flags with previous-is-top and
 * reorder-to-front.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

public final class StatusSaverRestartListener implements DialogInterface.OnClickListener {
    public final StatusSaverPagerActivity pagerActivity;


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = pagerActivity.getIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        pagerActivity.finish();
        pagerActivity.startActivity(intent);
    }

    public StatusSaverRestartListener(StatusSaverPagerActivity pa) {
        this.pagerActivity = pa;
    }
}
