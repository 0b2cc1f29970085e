package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Videos tab click in DeletedChatsFragment: moves the highlight to videosTab and the pager to page
 * 1, the index StatusPageChangeListener maps back to videosTab.
 */
public final class StatusVideosTabListener implements View.OnClickListener {
    public final DeletedChatsFragment owner;

    public StatusVideosTabListener(DeletedChatsFragment deletedChatsFragment) {
        this.owner = deletedChatsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        owner.deselectTab();
        TextView textView = owner.videosTab;
        owner.selectTab(textView);
        ViewPager viewPager = owner.viewPager;
        viewPager.setCurrentItem(1);
    }
}
