/*
 * Click handler that reads a text field and an emoji field and stores their values in shared Ref
 * holders. An empty field shows a toast and stops. Emoji input with no Latin letter opens
 * EmojiListActivity with the upper-cased text and the emoji as the "text" and "emoji" extras;
 * otherwise a toast asks for an emoji.
 */
package app.fenrero.sections

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.pelvavex.status.downloader.textstyle.EmojiListActivity
import kotlin.jvm.internal.Ref
import statussaver.status.downloader.statusdownloader2020.R
import java.util.Locale
import java.util.regex.Pattern

class EmojiTextClickListener(private val textRef: Ref.ObjectRef<String>, private val textInput: EditText,
                             private val emojiRef: Ref.ObjectRef<String>, private val emojiInput: EditText,
                             private val fragment: FenreRoFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // matches() must cover the whole string, so this is true when any ASCII letter appears:
        // "😀" does not match and is launched, and "a😀" matches and is rejected.
        val p = Pattern.compile(".*[a-zA-Z].*")
        // Locale.ROOT upper-cases the same way on every device locale, for example "abc" becomes
        // "ABC".
        textRef.element = textInput.getText().toString().uppercase(Locale.ROOT)
        emojiRef.element = emojiInput.getText().toString()
        // Text is checked before emoji, so when both fields are empty only the enter-text toast
        // appears.
        if (textRef.element.isEmpty()) {
            Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.enter_text), Toast.LENGTH_LONG).show()
            return
        }
        if (emojiRef.element.isEmpty()) {
            Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.enter_emoji), Toast.LENGTH_LONG).show()
            return
        }

        // Only emoji input without latin letters is accepted
        if (!p.matcher(emojiRef.element).matches()) {
            emojiInput.setText(emojiRef.element)
            var intent = Intent(fragment.requireContext(), EmojiListActivity::class.java)
            intent.putExtra("text", textRef.element)
            intent.putExtra("emoji", emojiRef.element)
            fragment.startActivity(intent)
        } else {
            Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.select_emoji), Toast.LENGTH_LONG).show()
            emojiInput.setFocusable(true)
        }
    }
}
