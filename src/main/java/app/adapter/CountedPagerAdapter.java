/*
 * Gives a pager a new fragment for each position it asks for. Position 0 gets a
 * PicturesOnlyFragment, 1 gets a VideosOnlyFragment and 2 gets a SavedMediaFragment. The number of
 * pages is whatever count the adapter was built with.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.deleted.audio.PicturesOnlyFragment;
import app.deleted.audio.SavedMediaFragment;
import app.deleted.audio.VideosOnlyFragment;

/**
 * The page count comes from the caller, while getItem only tells positions 0, 1 and 2 apart.
 */
public final class CountedPagerAdapter extends FragmentPagerAdapter {
    public int count;

    public CountedPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            PicturesOnlyFragment picturesFragment = new PicturesOnlyFragment();
            return picturesFragment;
        } else if (position == 1) {
            VideosOnlyFragment videosOnlyFragment = new VideosOnlyFragment();
            return videosOnlyFragment;
        } else if (position != 2) {
            PicturesOnlyFragment picturesFragment = new PicturesOnlyFragment();
            return picturesFragment;
        } else {
            SavedMediaFragment savedMediaFragment = new SavedMediaFragment();
            return savedMediaFragment;
        }
    }
}
