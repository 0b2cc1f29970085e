package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Images tab click in DeletedChatsFragment: moves the highlight to imagesTab and the pager to page
 * 0, the index StatusPageChangeListener maps back to imagesTab.
 */
public final class StatusImagesTabListener implements View.OnClickListener {
    public final DeletedChatsFragment owner;

    public StatusImagesTabListener(DeletedChatsFragment deletedChatsFragment) {
        this.owner = deletedChatsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        DeletedChatsFragment deletedChatsFragment = this.owner;
        int flag = DeletedChatsFragment.DEFAULT_FLAG;
        deletedChatsFragment.deselectTab();
        TextView textView = deletedChatsFragment.imagesTab;
        deletedChatsFragment.selectTab(textView);
        ViewPager viewPager = deletedChatsFragment.viewPager;
        viewPager.setCurrentItem(0);
    }
}
