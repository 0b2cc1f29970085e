package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pelvavex.status.downloader.activities.MainActivity;

public final class DrawerToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // 8388611 is the START gravity of the drawer
        if (!activity.drawerOpen) {
            DrawerLayout drawerLayout = activity.getDrawerLayout();
            drawerLayout.openDrawer(8388611, true);
        } else {
            activity.getDrawerLayout().closeDrawer(8388611);
        }
        // drawerOpen ends up false in both branches, so this click never sets it true.
        activity.drawerOpen = false;
    }
}
