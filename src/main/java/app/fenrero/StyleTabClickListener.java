package app.fenrero;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.status.downloader.fenrero.FenreRoActivity;

/**
 * Text styles tab click listener
 */
public final class StyleTabClickListener implements View.OnClickListener {
    public final FenreRoActivity activity;
    public final ViewPager viewPager;

    public StyleTabClickListener(FenreRoActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View view) {
        // Tabs are reset before this one is marked, so only the text styles tab ends up selected.
        activity.unselectTabs();
        activity.selectTab(activity.styleTab);
        // Text styles are page 1, between emoji art at 0 and direct chat at 2.
        viewPager.setCurrentItem(1);
    }
}
