package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StatusSaverVideosTabListener implements View.OnClickListener {
    public final StatusSaverPagerActivity activity;


    @Override
    public final void onClick(View view) {
        StatusSaverPagerActivity this$0 = this.activity;
        boolean skipReload = StatusSaverPagerActivity.skipReload;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.resetTabs();
        TextView textView = this$0.videosTab;
        if (textView != null) {
            this$0.highlightTab(textView);
            ViewPager viewPager = this$0.viewPager;
            if (viewPager != null) {
                viewPager.setCurrentItem(1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            }
        } else Intrinsics.throwUninitializedPropertyAccessException("videosTV");
    }

    public StatusSaverVideosTabListener(StatusSaverPagerActivity pagerActivity) {
        this.activity = pagerActivity;
    }
}
