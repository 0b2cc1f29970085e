/*
 * Handles a tap on MediaFragment's images tab. It moves the highlight to imagesTV and the pager to
 * page 0, where MediaPagerAdapter puts DeletedImagesFragment.
 */
package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class ImagesTabListener implements View.OnClickListener {
    public final MediaFragment owner;

    public ImagesTabListener(MediaFragment mediaFragment) {
        this.owner = mediaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        owner.deselectTab();
        TextView textView = owner.imagesTV;
        owner.selectTab(textView);
        ViewPager viewPager = owner.viewPager;
        viewPager.setCurrentItem(0);
    }
}
