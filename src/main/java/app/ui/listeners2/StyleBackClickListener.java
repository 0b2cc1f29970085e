package app.ui.listeners2;

import android.view.View;

import com.pelvavex.status.downloader.textstyle.StyleListActivity;

/**
 * Back click for the style list screen; it goes through the activity's back dispatcher.
 */
public
final class StyleBackClickListener implements View.OnClickListener {
    public final StyleListActivity activity;

    public StyleBackClickListener(StyleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
