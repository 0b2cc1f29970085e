package app.fenrero;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.status.downloader.fenrero.FenreRoActivity;

/**
 * Direct chat tab click listener
 */
public final class DirectChatTabClickListener implements View.OnClickListener {
    public final FenreRoActivity activity;
    public final ViewPager viewPager;

    public DirectChatTabClickListener(FenreRoActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View view) {
        // Tabs are reset before this one is marked, so only the direct chat tab ends up selected.
        activity.unselectTabs();
        activity.selectTab(activity.directChatTab);
        // Direct chat is page 2; emoji art uses 0 and text styles 1.
        viewPager.setCurrentItem(2);
    }
}
