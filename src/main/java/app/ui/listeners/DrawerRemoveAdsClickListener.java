/*
 * Click handler on MainActivity that hides the navigation drawer and launches RemoveAdsActivity
 * over it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.pelvavex.status.downloader.activities.MainActivity;
import com.pelvavex.status.downloader.activities.RemoveAdsActivity;
import androidx.core.view.GravityCompat;

public final class DrawerRemoveAdsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        // The start-edge drawer closes before RemoveAdsActivity opens.
        activity.getDrawerLayout().closeDrawer(GravityCompat.START);
        Intent intent = new Intent(activity, RemoveAdsActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses a RemoveAdsActivity already at the top of the task, so
        // repeated taps do not push a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public DrawerRemoveAdsClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
