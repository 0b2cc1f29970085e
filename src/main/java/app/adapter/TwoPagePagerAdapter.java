/*
 * Feeds a two-page pager whose pages can be destroyed and rebuilt, so getItem creates a new
 * fragment each time it is asked.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.deleted.audio.DeletedBusinessFragment;
import app.deleted.audio.WhatsAppChatFragment;

/**
 * Two pages: WhatsAppChatFragment at 0 and DeletedBusinessFragment at 1.
 */
public final class TwoPagePagerAdapter extends FragmentStatePagerAdapter {
    public TwoPagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            WhatsAppChatFragment whatsAppChatsFragment = new WhatsAppChatFragment();
            return whatsAppChatsFragment;
        } else if (position != 1) {
            WhatsAppChatFragment whatsAppChatsFragment = new WhatsAppChatFragment();
            return whatsAppChatsFragment;
        } else {
            DeletedBusinessFragment deletedBusinessFragment = new DeletedBusinessFragment();
            return deletedBusinessFragment;
        }
    }
}
