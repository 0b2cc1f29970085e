package app.ui.listeners2;

import android.view.View;

import com.pelvavex.status.downloader.textstyle.StyleListActivity;

/**
 * Back click for the style list screen; it calls activity.t.b() rather than onBackPressed().
 */
public
final class StyleBackClickListener implements View.OnClickListener {
    public final StyleListActivity activity;

    public StyleBackClickListener(StyleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        StyleListActivity activity = this.activity;
        activity.t.b();
    }
}
