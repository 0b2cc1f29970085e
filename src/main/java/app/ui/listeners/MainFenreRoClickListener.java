/*
 * Click handler on MainActivity that opens FenreRoActivity with a slide-from-right animation and
 * then calls closeMainScreen() on MainActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.pelvavex.status.downloader.activities.MainActivity;
import com.pelvavex.status.downloader.fenrero.FenreRoActivity;

import statussaver.status.downloader.statusdownloader2020.R;

public final class MainFenreRoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        // FLAG_ACTIVITY_SINGLE_TOP: a FenreRoActivity already on top is reused rather than
        // stacked.
        Intent intent = new Intent(activity, FenreRoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // overridePendingTransition has to follow startActivity directly, so the slide pair
        // replaces the default transition for this launch only.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        activity.closeMainScreen();
    }

    public MainFenreRoClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
