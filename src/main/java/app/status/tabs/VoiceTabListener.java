/*
 * Handles a tap on MediaFragment's voice tab. It moves the highlight to voiceTV and the pager to
 * page 2, where MediaPagerAdapter puts DeletedVoiceFragment.
 */
package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class VoiceTabListener implements View.OnClickListener {
    public final MediaFragment owner;

    public VoiceTabListener(MediaFragment mediaFragment) {
        this.owner = mediaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        owner.deselectTab();
        TextView textView = owner.voiceTV;
        owner.selectTab(textView);
        ViewPager viewPager = owner.viewPager;
        viewPager.setCurrentItem(2);
    }
}
