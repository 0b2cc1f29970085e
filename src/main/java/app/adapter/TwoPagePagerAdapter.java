package app.adapter;

import c.n.b.c0;
import c.n.b.k0;

import app.deleted.audio.DeletedBusinessFragment;
import app.deleted.audio.WhatsAppChatsFragment;

/**
 * Two pages: WhatsAppChatsFragment at 0 and DeletedBusinessFragment at 1.
 */
public final class TwoPagePagerAdapter extends k0 {
    public TwoPagePagerAdapter(c0 fm) {
        super(fm);
    }

    @Override
    public int c() {
        return 2;
    }

    @Override // c.n.b.k0
    public c.n.b.m j(int position) {
        if (position == 0) {
            WhatsAppChatsFragment whatsAppChatsFragment = new WhatsAppChatsFragment();
            return whatsAppChatsFragment;
        } else if (position != 1) {
            WhatsAppChatsFragment whatsAppChatsFragment2 = new WhatsAppChatsFragment();
            return whatsAppChatsFragment2;
        } else {
            DeletedBusinessFragment deletedBusinessFragment = new DeletedBusinessFragment();
            return deletedBusinessFragment;
        }
    }
}
