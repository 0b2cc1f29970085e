package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

public final class StatusSaverVideosTabListener implements View.OnClickListener {
    public final StatusSaverPagerActivity activity;


    @Override
    public final void onClick(View view) {
        StatusSaverPagerActivity this$0 = this.activity;
        boolean skipReload = StatusSaverPagerActivity.skipReload;
        g.p.b.e_2.d(this$0, "this$0");
        this$0.resetTabs();
        TextView textView = this$0.videosTab;
        if (textView != null) {
            this$0.highlightTab(textView);
            ViewPager viewPager = this$0.viewPager;
            if (viewPager != null) {
                viewPager.setCurrentItem(1);
            } else {
                g.p.b.e_2.j("viewPager");
                throw null;
            }
        } else g.p.b.e_2.j("videosTV");
    }

    public StatusSaverVideosTabListener(StatusSaverPagerActivity pagerActivity) {
        this.activity = pagerActivity;
    }
}
