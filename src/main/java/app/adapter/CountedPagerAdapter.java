package app.adapter;

import c.n.b.c0;
import c.n.b.h0;

import app.deleted.audio.PicturesFragment;
import app.deleted.audio.StartupInitializer;
import app.deleted.audio.VideosOnlyFragment;

/**
 * The page count comes from the caller, while j only tells positions 0, 1 and 2 apart.
 */
public final class CountedPagerAdapter extends h0 {
    public int count;

    public CountedPagerAdapter(c0 fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int c() {
        return this.count;
    }

    @Override // c.n.b.h0
    public c.n.b.m j(int position) {
        if (position == 0) {
            PicturesFragment picturesFragment = new PicturesFragment();
            return picturesFragment;
        } else if (position == 1) {
            VideosOnlyFragment videosOnlyFragment = new VideosOnlyFragment();
            return videosOnlyFragment;
        } else if (position != 2) {
            PicturesFragment picturesFragment2 = new PicturesFragment();
            return picturesFragment2;
        } else {
            StartupInitializer startupInitializer = new StartupInitializer();
            return startupInitializer;
        }
    }
}
