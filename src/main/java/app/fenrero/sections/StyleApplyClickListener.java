/*
 * Opens StyleListActivity on click, passing the current text from the field under the extra key
 * "EXTRA_USER_TEXT".
 */
package app.fenrero.sections;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.pelvavex.status.downloader.textstyle.StyleListActivity;

/**
 * Text style apply button click listener
 */
public final class StyleApplyClickListener implements View.OnClickListener {
    public final FenreRoFragment fragment;
    public final EditText userText;

    public StyleApplyClickListener(FenreRoFragment fragment, EditText userText){

        this.fragment = fragment;
        this.userText = userText;

    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.requireContext(), StyleListActivity.class);
        // The text is read at click time, so an empty field sends an empty string.
        intent.putExtra("EXTRA_USER_TEXT", userText.getText().toString());
        Log.e("Text_", "" + userText.getText());
        // The intent is started only after the extra is set.
        fragment.startActivity(intent);
    }
}
