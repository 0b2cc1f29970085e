/*
 * Click handler for the videos tab: it calls resetTabs, highlights the videos tab text and moves
 * the view pager to page index 1, and it throws if the tab view or the pager is not set.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StatusSaverVideosTabListener implements View.OnClickListener {
    public final StatusSaverPagerActivity activity;


    @Override
    public final void onClick(View view) {
        activity.resetTabs();
        TextView textView = activity.videosTab;
        if (textView != null) {
            activity.highlightTab(textView);
            ViewPager viewPager = activity.viewPager;
            if (viewPager != null) {
                // Index 1 must match the videos page's position in the pager's adapter, so
                // reordering the pages means changing this number.
                viewPager.setCurrentItem(1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
        } else Intrinsics.throwUninitializedPropertyAccessException("videosTV");
    }

    public StatusSaverVideosTabListener(StatusSaverPagerActivity pagerActivity) {
        this.activity = pagerActivity;
    }
}
