package app.status.tabs;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the highlight on DeletedChatsFragment's imagesTab and videosTab in step with the pager.
 */
public final class StatusPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final DeletedChatsFragment owner;

    public StatusPageChangeListener(DeletedChatsFragment deletedChatsFragment) {
        this.owner = deletedChatsFragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are handled; any other position leaves the highlight as it is.
        if (position == 0) {
            DeletedChatsFragment deletedChatsFragment = this.owner;
            int flag = DeletedChatsFragment.DEFAULT_FLAG;
            deletedChatsFragment.deselectTab();
            DeletedChatsFragment deletedChatsFragment2 = this.owner;
            TextView textView = deletedChatsFragment2.imagesTab;
            deletedChatsFragment2.selectTab(textView);
        } else if (position == 1) {
            DeletedChatsFragment deletedChatsFragment3 = this.owner;
            int flag = DeletedChatsFragment.DEFAULT_FLAG;
            deletedChatsFragment3.deselectTab();
            DeletedChatsFragment deletedChatsFragment4 = this.owner;
            TextView textView2 = deletedChatsFragment4.videosTab;
            deletedChatsFragment4.selectTab(textView2);
        }
    }
}
