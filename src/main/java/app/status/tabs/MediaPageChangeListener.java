/*
 * Keeps MediaFragment's tab highlight in step with its pager. Each time a page becomes selected,
 * by a swipe or by a tab listener's setCurrentItem, the label for that page is highlighted.
 * Positions 0 to 4 map to images, videos, voice, audio and documents, the order MediaPagerAdapter
 * uses. Any other position leaves the highlight as it is.
 */
package app.status.tabs;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class MediaPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MediaFragment owner;

    public MediaPageChangeListener(MediaFragment mediaFragment) {
        this.owner = mediaFragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            owner.deselectTab();
            TextView textView = owner.imagesTV;
            owner.selectTab(textView);
        } else if (position == 1) {
            owner.deselectTab();
            TextView textView = owner.videosTV;
            owner.selectTab(textView);
        } else if (position == 2) {
            owner.deselectTab();
            TextView textView = owner.voiceTV;
            owner.selectTab(textView);
        } else if (position == 3) {
            owner.deselectTab();
            TextView textView = owner.audioTV;
            owner.selectTab(textView);
        } else if (position == 4) {
            owner.deselectTab();
            TextView textView = owner.docTV;
            owner.selectTab(textView);
        }
    }
}
