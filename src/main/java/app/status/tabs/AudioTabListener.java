/*
 * Handles a tap on MediaFragment's audio tab. It clears the old highlight, highlights audioTV and
 * moves the pager to page 3, where MediaPagerAdapter puts DeletedAudioFragment and which
 * MediaPageChangeListener maps back to audioTV.
 */
package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class AudioTabListener implements View.OnClickListener {
    public final MediaFragment owner;

    public AudioTabListener(MediaFragment mediaFragment) {
        this.owner = mediaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        owner.deselectTab();
        TextView textView = owner.audioTV;
        owner.selectTab(textView);
        ViewPager viewPager = owner.viewPager;
        viewPager.setCurrentItem(3);
    }
}
