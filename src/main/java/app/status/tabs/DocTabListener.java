/*
 * Handles a tap on MediaFragment's documents tab. It moves the highlight to docTV and the pager to
 * page 4, where MediaPagerAdapter puts DeletedDocumentsFragment.
 */
package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class DocTabListener implements View.OnClickListener {
    public final MediaFragment owner;

    public DocTabListener(MediaFragment mediaFragment) {
        this.owner = mediaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        owner.deselectTab();
        TextView textView = owner.docTV;
        owner.selectTab(textView);
        ViewPager viewPager = owner.viewPager;
        viewPager.setCurrentItem(4);
    }
}
