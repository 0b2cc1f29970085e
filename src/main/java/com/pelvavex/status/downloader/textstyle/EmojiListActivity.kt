/*
 * Turns the "text" extra into block art drawn with the "emoji" extra. Each input character found
 * in StyleData.letters selects the string template at the same position. In that template, e
 * becomes the emoji, s a tab and n a newline, while spaces and double quotes are removed. The
 * converted blocks are joined with newlines, shown in the result view and kept in resultText,
 * which the copy and share buttons then send.
 */
package com.pelvavex.status.downloader.textstyle

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.statussaver.StyleData
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern
import statussaver.status.downloader.statusdownloader2020.R

class EmojiListActivity : Activity(), View.OnClickListener {

    private var selectedEmoji: String? = null
    private lateinit var letterTemplates: ArrayList<String>
    private var resultList: MutableList<String>? = null
    private val searchChars = StyleData.letters
    /**
     * Positions in searchChars, one per input character found, in input order. A character equal
     * to several entries adds one index for each of them.
     */
    private var matchIndexes: ArrayList<Int?>? = null
    private var resultText: String? = null
    private var inputText: String? = null
    private var resultView: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emoji_list)
        findViewById<View>(R.id.copy).setOnClickListener(this)
        findViewById<View>(R.id.whatsapp).setOnClickListener(this)


        letterTemplates = ArrayList()
        matchIndexes = ArrayList()
        resultList = ArrayList()


        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }

        resultView = findViewById<View>(R.id.result) as TextView
        selectedEmoji = intent.getStringExtra("emoji")
        inputText = intent.getStringExtra("text")
        // Templates are added in a to z order so that position j lines up with index j of
        // StyleData.letters; reordering breaks the mapping.
        letterTemplates.add(resources.getString(R.string.a))

        letterTemplates.add(resources.getString(R.string.b))
        letterTemplates.add(resources.getString(R.string.c))
        letterTemplates.add(resources.getString(R.string.d))
        letterTemplates.add(resources.getString(R.string.e))
        letterTemplates.add(resources.getString(R.string.f))
        letterTemplates.add(resources.getString(R.string.g))
        letterTemplates.add(resources.getString(R.string.h))
        letterTemplates.add(resources.getString(R.string.i))
        letterTemplates.add(resources.getString(R.string.j))
        letterTemplates.add(resources.getString(R.string.k))
        letterTemplates.add(resources.getString(R.string.l))
        letterTemplates.add(resources.getString(R.string.m))
        letterTemplates.add(resources.getString(R.string.n))
        letterTemplates.add(resources.getString(R.string.o))
        letterTemplates.add(resources.getString(R.string.p))
        letterTemplates.add(resources.getString(R.string.q))
        letterTemplates.add(resources.getString(R.string.r))
        letterTemplates.add(resources.getString(R.string.s))
        letterTemplates.add(resources.getString(R.string.t))
        letterTemplates.add(resources.getString(R.string.u))
        letterTemplates.add(resources.getString(R.string.v))
        letterTemplates.add(resources.getString(R.string.w))
        letterTemplates.add(resources.getString(R.string.x))
        letterTemplates.add(resources.getString(R.string.y))
        letterTemplates.add(resources.getString(R.string.z))


        // Matching compares exact characters, so input characters not present in searchChars add
        // nothing to the output.
        for (character in inputText!!.toCharArray()) {
            for (j in searchChars.indices) {
                if (character == searchChars[j]) {
                    matchIndexes!!.add(j)
                }
            }
        }
        var i = 0
        val max = matchIndexes!!.size - 1
        // With no matching characters max is -1, the loop is skipped and no blocks are produced.
        if (max >= 0)
            while (true) {
                val index = matchIndexes!![i]
                // The substitutions run in sequence, so an s, n or space inside the inserted emoji
                // text is rewritten too. For example, a template "ees n" with emoji X becomes "XXs
                // n", then "XX\t n", then "XX\t \n", and finally "XX\t\n".
                val matcher = Pattern.compile("e").matcher(letterTemplates[index!!])
                // quoteReplacement keeps any $ or \ in the emoji text literal instead of treating
                // it as a group reference.
                var result = matcher.replaceAll(Matcher.quoteReplacement(selectedEmoji!!))
                result = Pattern.compile("s").matcher(result).replaceAll("\t");
                result = Pattern.compile("n").matcher(result).replaceAll("\n");
                // Spaces are dropped from the output.
                result = Pattern.compile(" ").matcher(result).replaceAll("")
                result = Pattern.compile("\"").matcher(result).replaceAll("")
                resultList!!.add(result)
                if (i == max) {
                    break
                }
                i++
            }
        // Every block is followed by a newline, so the letters stack one below another in the
        // result.
        val sb = StringBuilder()
        for (emojiText in resultList!!) {
            Log.e("Emoji_", "" + emojiText)
            sb.append(emojiText)
            sb.append("\n")
        }
        // resultText holds the same string as the view, so copy and share send exactly what is
        // displayed.
        resultText = sb.toString()
        resultView!!.text = sb.toString()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.copy -> {
                val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("emoji", resultText)
                clipboardManager.setPrimaryClip(clipData)
                val toast = Toast.makeText(this, resources.getString(R.string.copied), Toast.LENGTH_LONG)
                toast.show()
            }
            // The send intent is restricted to a single package. If that package is not installed,
            // startActivity throws and a toast appears instead.
            R.id.whatsapp -> {
                val shareIntent = Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, resultText);
                shareIntent.setPackage("com.whatsapp");
                try {
                    startActivity(shareIntent);
                } catch (ex: Exception) {
                    Toast.makeText(this, "WhatsApp not found", Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }

            }
        }
    }
}
