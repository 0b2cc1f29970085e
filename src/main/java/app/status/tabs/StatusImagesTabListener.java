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
        owner.deselectTab();
        TextView textView = owner.imagesTab;
        owner.selectTab(textView);
        ViewPager viewPager = owner.viewPager;
        viewPager.setCurrentItem(0);
    }
}
