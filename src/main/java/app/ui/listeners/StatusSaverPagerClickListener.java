/*
 * Click handler on MainActivity that opens StatusSaverPagerActivity with a slide-from-right
 * animation and then calls closeMainScreen().
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.pelvavex.status.downloader.activities.MainActivity;
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import statussaver.status.downloader.statusdownloader2020.R;

public final class StatusSaverPagerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, StatusSaverPagerActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP: a StatusSaverPagerActivity already on top is reused rather
        // than stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // The slide pair replaces the default transition for this launch only, and it takes effect
        // only because it is called right after startActivity.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // This follows the same launch, animation and closeMainScreen() order that
        // MainFenreRoClickListener uses for FenreRoActivity.
        activity.closeMainScreen();
    }

    public StatusSaverPagerClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
