package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pelvavex.status.downloader.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity this$0 = activity;
        int requestCode = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // 8388611 is the START gravity of the drawer
        if (!this$0.drawerOpen) {
            DrawerLayout drawerLayout = this$0.getDrawerLayout();
            drawerLayout.openDrawer(8388611, true);
        } else {
            this$0.getDrawerLayout().closeDrawer(8388611);
        }
        // drawerOpen ends up false in both branches, so this click never sets it true.
        this$0.drawerOpen = false;
    }
}
