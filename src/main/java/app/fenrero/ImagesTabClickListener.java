package app.fenrero;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.status.downloader.fenrero.FenreRoActivity;

/**
 * Images tab click listener
 */
public final class ImagesTabClickListener implements View.OnClickListener {
    public final FenreRoActivity activity;
    public final ViewPager viewPager;

    public ImagesTabClickListener(FenreRoActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
	public final void onClick(View view) {
		// Tabs are reset before this one is marked, so only the images tab ends up selected.
		activity.unselectTabs();
		activity.selectTab(activity.emojiTab);
		// Images are page 0, the first page.
		viewPager.setCurrentItem(0);
    }
}
