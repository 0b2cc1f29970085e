package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * WhatsApp tab tap in DeletedChatsFragment: puts the highlight on whatsAppTab and the pager on page
 * 0, the index ChatsPageChangeListener maps back to whatsAppTab.
 */
public final class WhatsAppChatsTabListener implements View.OnClickListener {
    public final DeletedChatsFragment owner;

    public WhatsAppChatsTabListener(DeletedChatsFragment deletedChatsFragment) {
        this.owner = deletedChatsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        owner.deselectTab();
        TextView textView = owner.whatsAppTab;
        owner.selectTab(textView);
        ViewPager viewPager = owner.viewPager;
        viewPager.setCurrentItem(0);
    }
}
