/*
 * Drives FenreRoActivity under Robolectric through its three pager pages: tab highlighting and
 * closing, emoji art, styled text and direct chat. Each test opens a page with page(n), types into
 * its fields, clicks a button and then takes the Intent that was started from the shadow activity.
 * Where that Intent opens a second activity, the test builds that activity from it and checks its
 * text, what copy put on the clipboard and the share Intent. Toasts are checked for each input
 * that is refused, and there next(...) must give null.
 */
package app.text;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.status.downloader.fenrero.FenreRoActivity;
import com.pelvavex.status.downloader.textstyle.EmojiListActivity;
import com.pelvavex.status.downloader.textstyle.StyleListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import statussaver.status.downloader.statusdownloader2020.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Text tools, each job run from FenreRoActivity on text typed into its pages. */
@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {
    private FenreRoActivity activity;

    @Before
    public void open() {
        // setup runs create, start and resume, and idling runs the posted work so the pager's
        // fragments exist before each test.
        activity = Robolectric.buildActivity(FenreRoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Root view of the pager page that shows section n (1 emoji, 2 style, 3 direct chat). */
    private View page(int section) {
        // The pager index starts at 0 while section_number starts at 1. Idling makes sure the
        // fragment for that index is created and attached.
        activity.viewPager.setCurrentItem(section - 1);
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Matches on the section_number argument rather than on the fragment list's order.
            if (f.getArguments().getInt("section_number") == section) return f.getView();
        }
        throw new AssertionError("no page " + section);
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private Intent next(Activity from) {
        // getNextStartedActivity takes the Intent off the shadow's queue and gives null when
        // nothing was started. So each start is seen once, and a refused action shows as null.
        return shadowOf(from).getNextStartedActivity();
    }

    private boolean selected(TextView tab) {
        // The test treats a tab as highlighted when its text color equals R.color.white.
        return tab.getCurrentTextColor() == activity.getColor(R.color.white);
    }

    @Test
    public void tabsAndSwipesKeepTheHighlightAndBackCloses() {
        assertTrue(selected(activity.emojiTab));
        activity.styleTab.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(selected(activity.styleTab) && !selected(activity.emojiTab) && !selected(activity.directChatTab));
        // The smooth-scroll flag stands in for a swipe: the highlight must follow a page change,
        // not only a tab click.
        activity.viewPager.setCurrentItem(2, true); // as a swipe ends
        assertTrue(selected(activity.directChatTab) && !selected(activity.styleTab));
        activity.emojiTab.performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(selected(activity.emojiTab) && !selected(activity.directChatTab));
        // The direct chat page's view holds both layouts, and only the one for its own section is
        // visible.
        assertEquals(View.VISIBLE, page(3).findViewById(R.id.directChatLayout).getVisibility());
        assertEquals(View.GONE, page(3).findViewById(R.id.emojiLayout).getVisibility());
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    private String emojiArt(String text, String emoji) {
        View page = page(1);
        type(page, R.id.emojiText, text);
        type(page, R.id.ed_emoji, emoji);
        page.findViewById(R.id.convert).performClick();
        Intent intent = next(activity);
        assertEquals(EmojiListActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the very Intent that convert started, so the art activity gets the same
        // extras.
        EmojiListActivity art = Robolectric.buildActivity(EmojiListActivity.class, intent).setup().get();
        String result = ((TextView) art.findViewById(R.id.result)).getText().toString();

        art.findViewById(R.id.copy).performClick();
        ClipboardManager clip = (ClipboardManager) art.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the shown result as the first clip item; share then sends that same text as
        // EXTRA_TEXT to package com.whatsapp.
        assertEquals(result, clip.getPrimaryClip().getItemAt(0).getText().toString());
        art.findViewById(R.id.whatsapp).performClick();
        Intent share = next(art);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(result, share.getStringExtra(Intent.EXTRA_TEXT));
        return result;
    }

    @Test
    public void emojiArtIsBuiltFromTheLetterTemplatesThenCopiedAndShared() {
        String s = "⭐";
        // Worked case "hi": h gives five rows (s\t\t\ts, s\t\t\ts, sssss, s\t\t\ts, s\t\t\ts), and
        // i then gives sssss, \t\ts three times and sssss. Every row ends in \n, and there is no
        // blank line between the letters.
        assertEquals(s + "\t\t\t" + s + "\n" + s + "\t\t\t" + s + "\n" + s + s + s + s + s + "\n" + s + "\t\t\t" + s + "\n" + s + "\t\t\t" + s + "\n"
                + s + s + s + s + s + "\n\t\t" + s + "\n\t\t" + s + "\n\t\t" + s + "\n" + s + s + s + s + s + "\n",
                emojiArt("hi", s));
        String h = "❤️";
        // The space and "!" add no rows, and lower-case z comes out in the same shape as a capital
        // Z. The two-code-point heart is repeated whole wherever a mark goes.
        assertEquals("\t" + h + h + h + "\n" + h + "\t\t\t" + h + "\n" + h + "\t\t\t" + h + "\n" + h + "\t\t\t" + h + "\n\t" + h + h + h + "\n"
                + h + h + h + h + h + "\n\t\t\t" + h + "\n\t\t" + h + "\n\t" + h + "\n" + h + h + h + h + h + "\n",
                emojiArt("O z!", h));
        // The emoji is put in as plain text, so "$1" is neither a group reference nor a crash.
        assertTrue(emojiArt("L", "$1").startsWith("$1\n$1\n"));
    }

    private StyleListActivity styles(String text) {
        View page = page(2);
        type(page, R.id.styleText, text);
        page.findViewById(R.id.applyStyle).performClick();
        Intent intent = next(activity);
        // The typed text reaches StyleListActivity unchanged as EXTRA_USER_TEXT.
        assertEquals(text, intent.getStringExtra("EXTRA_USER_TEXT"));
        return Robolectric.buildActivity(StyleListActivity.class, intent).setup().get();
    }

    @Test
    public void theEightStylesComeOutRight() {
        // Letters come out as capitals except in the fifth, upside-down style. That style maps
        // each letter in place without reversing the string, so "Hello" gives "ɥǝııo".
        assertEquals(Arrays.asList("ⒽⒺⓁⓁⓄ ⓌⓄⓇⓁⒹ", "🅷🅴🅻🅻🅾 🆆🅾🆁🅻🅳", "🅗🅔🅛🅛🅞 🅦🅞🅡🅛🅓", "🄷🄴🄻🄻🄾 🅆🄾🅁🄻🄳",
                "ɥǝııo ʍoɹıp", "ℍ𝔼𝕃𝕃𝕆 𝕎𝕆ℝ𝕃𝔻", "ℋℰℒℒ𝒪 𝒲𝒪ℛℒ𝒟", "𝓗𝓔𝓛𝓛𝓞 𝓦𝓞𝓡𝓛𝓓"), styles("Hello World").finalData);
        // Digits and marks have no styled form and drop out; the spaces stay where they were.
        StyleListActivity list = styles("Zip 2 Pan!");
        // "Zip 2 Pan!" leaves two spaces between the words: the one before "2" and the one after
        // it, with the digit gone.
        assertEquals(Arrays.asList("ⓏⒾⓅ  ⓅⒶⓃ", "🆉🅸🅿  🅿🅰🅽", "🅩🅘🅟  🅟🅐🅝", "🅉🄸🄿  🄿🄰🄽",
                "zᴉd  dɐu", "ℤ𝕀ℙ  ℙ𝔸ℕ", "𝒵ℐ𝒫  𝒫𝒜𝒩", "𝓩𝓘𝓟  𝓟𝓐𝓝"), list.finalData);

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Measure spec 0 is UNSPECIFIED, so the rows keep their natural heights. After laying out
        // at 1000x2000, child 5 is the sixth style, double-struck, as long as the first six rows
        // fit.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.getChildAt(5);
        assertEquals("ℤ𝕀ℙ  ℙ𝔸ℕ", ((TextView) row.findViewById(R.id.styledText)).getText().toString());
        row.findViewById(R.id.copyStyle).performClick();
        ClipboardManager clip = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ℤ𝕀ℙ  ℙ𝔸ℕ", clip.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.shareStyle).performClick();
        Intent share = next(list);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("ℤ𝕀ℙ  ℙ𝔸ℕ", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(activity.getPackageManager()).installPackage(info);
        ComponentName chat = new ComponentName(pkg, pkg + ".Chat");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataAuthority("api.whatsapp.com", null);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chat, filter);
    }

    private Intent send(int button) {
        View page = page(3);
        // The number has no country prefix; the expected link shows 92 put in front of it, giving
        // phone=923001234567.
        type(page, R.id.editText_carrierNumber, "3001234567");
        type(page, R.id.directText, "Hi there & bye");
        page.findViewById(button).performClick();
        return next(activity);
    }

    @Test
    public void directChatOpensWhatsAppOrBusinessOnTheNumberOrItsStorePage() {
        install("com.whatsapp");
        Intent chat = send(R.id.sendMessage);
        // The message is URL-encoded into the link: spaces become "+" and "&" becomes "%26".
        assertEquals("https://api.whatsapp.com/send?phone=923001234567&text=Hi+there+%26+bye", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());

        // The business package is not installed yet, so the button opens its store page and shows
        // a toast.
        Intent store = send(R.id.sendWB);
        assertEquals("market://details?id=com.whatsapp.w4b", store.getDataString());
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());

        install("com.whatsapp.w4b");
        Intent business = send(R.id.sendWB);
        assertEquals("https://api.whatsapp.com/send?phone=923001234567&text=Hi+there+%26+bye", business.getDataString());
        assertEquals("com.whatsapp.w4b", business.getPackage());

        // A two-digit number is refused with a toast, and no Intent is started.
        type(page(3), R.id.editText_carrierNumber, "12");
        page(3).findViewById(R.id.sendMessage).performClick();
        assertNull(next(activity));
        assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextIsRefused() {
        // Checks run in order: empty text, then empty emoji, then an emoji field that is not a
        // single emoji ("⭐a"). Each case gets its own string resource.
        View emoji = page(1);
        type(emoji, R.id.ed_emoji, "⭐");
        emoji.findViewById(R.id.convert).performClick();
        assertEquals(activity.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
        type(emoji, R.id.emojiText, "hi");
        type(emoji, R.id.ed_emoji, "");
        emoji.findViewById(R.id.convert).performClick();
        assertEquals(activity.getString(R.string.enter_emoji), ShadowToast.getTextOfLatestToast());
        type(emoji, R.id.ed_emoji, "⭐a");
        emoji.findViewById(R.id.convert).performClick();
        assertEquals(activity.getString(R.string.select_emoji), ShadowToast.getTextOfLatestToast());

        install("com.whatsapp");
        View chat = page(3);
        type(chat, R.id.editText_carrierNumber, "3001234567");
        // Text that is only spaces counts as empty, even though the number is valid and the
        // package is installed.
        type(chat, R.id.directText, "   ");
        chat.findViewById(R.id.sendMessage).performClick();
        assertEquals("Enter Text First", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
    }
}
