/*
 * Moves the pager activity to its first page when the images tab is clicked. The tabs are reset,
 * the images tab is highlighted, and then the ViewPager switches to item 0.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImagesTabClickListener implements View.OnClickListener {

    public final StatusSaverPagerActivity activity;

    public ImagesTabClickListener(StatusSaverPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.resetTabs();
        TextView textView = activity.imagesTab;
        if (textView == null) {
            // Kotlin's helper always throws UninitializedPropertyAccessException, naming the
            // property in its message, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("imagesTV");
            throw null;
        }
        // A null imagesTab or viewPager ends the click with a throw before the page changes.
        activity.highlightTab(textView);
        ViewPager viewPager = activity.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // Item 0 is the pager's first page, the one this tab stands for.
        viewPager.setCurrentItem(0);
    }
}
