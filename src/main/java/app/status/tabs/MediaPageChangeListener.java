package app.status.tabs;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the tab highlight in step with swipes. Each position maps to the same TextView its tab
 * listener uses, in MediaPagerAdapter order: 0 images, 1 videos, 2 voice, 3 audio, 4 documents.
 */
public final class MediaPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MediaFragment owner;

    public MediaPageChangeListener(MediaFragment mediaFragment) {
        this.owner = mediaFragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside 0–4 change nothing, so the current highlight stays in place.
        if (position == 0) {
            MediaFragment mediaFragment = this.owner;
            int requestCode = MediaFragment.REQUEST_CODE;
            mediaFragment.deselectTab();
            MediaFragment mediaFragment2 = this.owner;
            TextView textView = mediaFragment2.imagesTV;
            mediaFragment2.selectTab(textView);
        } else if (position == 1) {
            MediaFragment mediaFragment3 = this.owner;
            int requestCode = MediaFragment.REQUEST_CODE;
            mediaFragment3.deselectTab();
            MediaFragment mediaFragment4 = this.owner;
            TextView textView2 = mediaFragment4.videosTV;
            mediaFragment4.selectTab(textView2);
        } else if (position == 2) {
            MediaFragment mediaFragment5 = this.owner;
            int requestCode = MediaFragment.REQUEST_CODE;
            mediaFragment5.deselectTab();
            MediaFragment mediaFragment6 = this.owner;
            TextView textView3 = mediaFragment6.voiceTV;
            mediaFragment6.selectTab(textView3);
        } else if (position == 3) {
            MediaFragment mediaFragment7 = this.owner;
            int requestCode = MediaFragment.REQUEST_CODE;
            mediaFragment7.deselectTab();
            MediaFragment mediaFragment8 = this.owner;
            TextView textView4 = mediaFragment8.audioTV;
            mediaFragment8.selectTab(textView4);
        } else if (position == 4) {
            MediaFragment mediaFragment9 = this.owner;
            int requestCode = MediaFragment.REQUEST_CODE;
            mediaFragment9.deselectTab();
            MediaFragment mediaFragment10 = this.owner;
            TextView textView5 = mediaFragment10.docTV;
            mediaFragment10.selectTab(textView5);
        }
    }
}
