package app.fenrero;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.status.downloader.fenrero.FenreRoActivity;

/**
 * Emoji art tab click listener
 */
public final class EmojiTabClickListener implements View.OnClickListener {
    public final FenreRoActivity activity;
    public final ViewPager viewPager;

    public EmojiTabClickListener(FenreRoActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
	public final void onClick(View view) {
		// Tabs are reset before this one is marked, so only the emoji art tab ends up selected.
		activity.unselectTabs();
		activity.selectTab(activity.emojiTab);
		// Emoji art is page 0, the first page.
		viewPager.setCurrentItem(0);
    }
}
