/*
 * Runs on each page selection of the chats pager and moves the highlight to the tab of the new
 * page. Positions other than 0 and 1 leave the highlight unchanged. When a tab tap changes the
 * page, this callback runs too and repeats the same highlight.
 */
package app.status.tabs;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the highlight on DeletedChatsFragment's whatsAppTab and businessTab in step with the pager.
 */
public final class ChatsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final DeletedChatsFragment owner;

    public ChatsPageChangeListener(DeletedChatsFragment deletedChatsFragment) {
        this.owner = deletedChatsFragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            owner.deselectTab();
            TextView textView = owner.whatsAppTab;
            owner.selectTab(textView);
        } else if (position == 1) {
            owner.deselectTab();
            TextView textView = owner.businessTab;
            owner.selectTab(textView);
        }
    }
}
