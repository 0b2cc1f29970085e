package app.fenrero;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.status.downloader.fenrero.FenreRoActivity;

/**
 * Videos tab click listener
 */
public final class VideosTabClickListener implements View.OnClickListener {
    public final FenreRoActivity activity;
    public final ViewPager viewPager;

    public VideosTabClickListener(FenreRoActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View view) {
        // Tabs are reset before this one is marked, so only the videos tab ends up selected.
        activity.unselectTabs();
        activity.selectTab(activity.styleTab);
        // Videos are page 1, between images at 0 and saved at 2.
        viewPager.setCurrentItem(1);
    }
}
