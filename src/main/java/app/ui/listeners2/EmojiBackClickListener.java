/*
 * Click listener that calls onBackPressed on the emoji list activity it was built with, whichever
 * view is clicked.
 */
package app.ui.listeners2;

import android.view.View;

import com.pelvavex.status.downloader.textstyle.EmojiListActivity;

public
final class EmojiBackClickListener implements View.OnClickListener {
    public final EmojiListActivity activity;

    public EmojiBackClickListener(EmojiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
