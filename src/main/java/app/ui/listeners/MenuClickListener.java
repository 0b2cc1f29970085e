/*
 * Opens a popup menu from R.menu.main, anchored to the clicked view, and hands its item clicks to
 * a StatusSaverMenuListener bound to the same activity.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupMenu;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import kotlin.jvm.internal.Intrinsics;

import statussaver.status.downloader.statusdownloader2020.R;

public final class MenuClickListener implements View.OnClickListener {

    public final StatusSaverPagerActivity activity;

    public MenuClickListener(StatusSaverPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null view throws NullPointerException here, before any popup is built.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // A new popup is built on each click, using the clicked view's own context.
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());
        popup.setOnMenuItemClickListener(new StatusSaverMenuListener(activity));
        popup.show();
    }
}
