/*
 * Toggles the activity's navigation drawer from the start edge on each click, opening it when the
 * activity's drawerOpen flag is false and closing it otherwise.
 */
package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pelvavex.status.downloader.activities.MainActivity;
import androidx.core.view.GravityCompat;

public final class DrawerToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // The drawer opens from the start edge
        if (!activity.drawerOpen) {
            DrawerLayout drawerLayout = activity.getDrawerLayout();
            // The true argument animates the open, and the one-argument closeDrawer below animates
            // by default.
            drawerLayout.openDrawer(GravityCompat.START, true);
        } else {
            activity.getDrawerLayout().closeDrawer(GravityCompat.START);
        }
        activity.drawerOpen = false;
    }
}
