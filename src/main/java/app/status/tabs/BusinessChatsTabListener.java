package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Business tab tap in DeletedChatsFragment: puts the highlight on businessTab and the pager on page
 * 1, the index ChatsPageChangeListener maps back to businessTab.
 */
public final class BusinessChatsTabListener implements View.OnClickListener {
    public final DeletedChatsFragment owner;

    public BusinessChatsTabListener(DeletedChatsFragment deletedChatsFragment) {
        this.owner = deletedChatsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        owner.deselectTab();
        TextView textView = owner.businessTab;
        owner.selectTab(textView);
        ViewPager viewPager = owner.viewPager;
        viewPager.setCurrentItem(1);
    }
}
