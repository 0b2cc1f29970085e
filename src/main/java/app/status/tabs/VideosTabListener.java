/*
 * Handles a tap on MediaFragment's videos tab. It moves the highlight to videosTV and the pager to
 * page 1, where MediaPagerAdapter puts DeletedVideosFragment.
 */
package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class VideosTabListener implements View.OnClickListener {
    public final MediaFragment owner;

    public VideosTabListener(MediaFragment mediaFragment) {
        this.owner = mediaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        owner.deselectTab();
        TextView textView = owner.videosTV;
        owner.selectTab(textView);
        ViewPager viewPager = owner.viewPager;
        viewPager.setCurrentItem(1);
    }
}
