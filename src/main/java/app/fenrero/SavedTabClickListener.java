package app.fenrero;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.status.downloader.fenrero.FenreRoActivity;

/**
 * Saved tab click listener
 */
public final class SavedTabClickListener implements View.OnClickListener {
    public final FenreRoActivity activity;
    public final ViewPager viewPager;

    public SavedTabClickListener(FenreRoActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View view) {
        // Tabs are reset before this one is marked, so only the saved tab ends up selected.
        activity.unselectTabs();
        activity.selectTab(activity.directChatTab);
        // Saved is page 2; images use 0 and videos 1.
        viewPager.setCurrentItem(2);
    }
}
