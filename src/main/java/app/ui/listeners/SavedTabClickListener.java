/*
 * Moves the pager activity to its saved page when the saved tab is clicked. The tabs are reset,
 * the saved tab is highlighted, and then the ViewPager switches to item 2.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SavedTabClickListener implements View.OnClickListener {

    public final StatusSaverPagerActivity activity;

    public SavedTabClickListener(StatusSaverPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.resetTabs();
        TextView textView = activity.savedTab;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedTV");
            // The helper always throws UninitializedPropertyAccessException, so this throw null is
            // never reached.
            throw null;
        }
        // A null savedTab or viewPager ends the click with a throw before the page changes.
        activity.highlightTab(textView);
        ViewPager viewPager = activity.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // Index 2 is the third page of the pager's adapter, the one this tab stands for.
        viewPager.setCurrentItem(2);
    }
}
