/*
 * Takes the text passed in the launching intent, uppercases it, and shows it rewritten in eight
 * letter styles as rows of a vertical RecyclerView. onCreate fills seven static lookup lists in
 * StyleData with 26 entries each, loads bold codes from StyleData, and points the activity's
 * fields at those same list objects. buildFinalData maps each character to its position in the
 * alphabet array and marks spaces with -2. It then uses each position to look up every table and
 * build one string per style. The strings go into finalData in a fixed order, and finalData is
 * handed to StyleAdapter, so the tables must be filled before buildFinalData runs.
 */
package com.pelvavex.status.downloader.textstyle;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.statussaver.StyleData;
import app.ui.listeners2.StyleBackClickListener;
import app.statussaver.text.style.list.StyleAdapter;

import java.util.ArrayList;
import java.util.List;

import statussaver.status.downloader.statusdownloader2020.R;

/**
 * Screen that builds the styled variants once in onCreate and lists them; every table is indexed
 * by alphabet position, so entry j of each table must line up with alphabet[j].
 */
public final class StyleListActivity extends AppCompatActivity {
    /**
     * Bold code points from StyleData.loadBoldItems, indexed like the other tables and turned into
     * text through toCodePointString.
     */
    public ArrayList<Integer> boldCodes;
    public char[] alphabet;
    public final String TAG = "StyleListActivity";
    public ArrayList<Character> circleChars;
    /**
     * Output strings, one per style, in the order buildFinalData adds them; this list is the data
     * given to the adapter.
     */
    public List<String> finalData;
    public ArrayList<Integer> filledCodes;
    public List<Integer> noFilledCodes;
    public RecyclerView recyclerView;
    public List<Integer> scriptCodes;
    public String receivedText;
    /**
     * Positions of every space in receivedText, refilled on each buildFinalData call.
     */
    public List<Integer> spaceIndexes;
    public List<Integer> squaredCodes;
    /**
     * Per kept character, its alphabet index or -2 for a space, in text order; buildFinalData
     * reads it to choose each glyph.
     */
    public List<Integer> tempIndexes;
    public List<Character> turnedChars;
    public ArrayList<Integer> doubleCodes;
    public StyleAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_style_list_actvity);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Read under the key EXTRA_USER_TEXT; buildFinalData calls toCharArray on this value.
            this.receivedText = (String) extras.get("EXTRA_USER_TEXT");
            Log.e(this.TAG, "" + this.receivedText);
            // Uppercased before any matching, because buildFinalData compares chars against
            // alphabet exactly and would drop any char whose uppercase form is absent from it.
            this.receivedText = this.receivedText.toUpperCase();
        }

        // The back listener is given this activity so it can act on the screen.
        findViewById(R.id.imgBack).setOnClickListener(new StyleBackClickListener(this));
        this.tempIndexes = new ArrayList<>();
        this.finalData = new ArrayList<>();
        this.spaceIndexes = new ArrayList<>();
        // Source of truth for letter order: a char's index here selects the glyph in every style
        // table.
        this.alphabet = StyleData.letters;

        // Circled letters A-Z
        (StyleData.circleItemsArr = new ArrayList<>()).clear();
        // Added in alphabet order; moving one entry would shift every letter after it to the wrong
        // glyph.
        StyleData.circleItemsArr.add('Ⓐ');
        StyleData.circleItemsArr.add('Ⓑ');
        StyleData.circleItemsArr.add('Ⓒ');
        StyleData.circleItemsArr.add('Ⓓ');
        StyleData.circleItemsArr.add('Ⓔ');
        StyleData.circleItemsArr.add('Ⓕ');
        StyleData.circleItemsArr.add('Ⓖ');
        StyleData.circleItemsArr.add('Ⓗ');
        StyleData.circleItemsArr.add('Ⓘ');
        StyleData.circleItemsArr.add('Ⓙ');
        StyleData.circleItemsArr.add('Ⓚ');
        StyleData.circleItemsArr.add('Ⓛ');
        StyleData.circleItemsArr.add('Ⓜ');
        StyleData.circleItemsArr.add('Ⓝ');
        StyleData.circleItemsArr.add('Ⓞ');
        StyleData.circleItemsArr.add('Ⓟ');
        StyleData.circleItemsArr.add('Ⓠ');
        StyleData.circleItemsArr.add('Ⓡ');
        StyleData.circleItemsArr.add('Ⓢ');
        StyleData.circleItemsArr.add('Ⓣ');
        StyleData.circleItemsArr.add('Ⓤ');
        StyleData.circleItemsArr.add('Ⓥ');
        StyleData.circleItemsArr.add('Ⓦ');
        StyleData.circleItemsArr.add('Ⓧ');
        StyleData.circleItemsArr.add('Ⓨ');
        StyleData.circleItemsArr.add('Ⓩ');
        // The field and the static list are the same object, so later changes through either are
        // seen by both.
        this.circleChars = StyleData.circleItemsArr;

        // Squared letter code points
        (StyleData.squaredArr = new ArrayList<>()).clear();
        // Stored as int code points, because values above 65535 cannot be held in one Java char
        // and must be expanded by toCodePointString.
        StyleData.squaredArr.add(127344);
        StyleData.squaredArr.add(127345);
        StyleData.squaredArr.add(127346);
        StyleData.squaredArr.add(127347);
        StyleData.squaredArr.add(127348);
        StyleData.squaredArr.add(127349);
        StyleData.squaredArr.add(127350);
        StyleData.squaredArr.add(127351);
        StyleData.squaredArr.add(127352);
        StyleData.squaredArr.add(127353);
        StyleData.squaredArr.add(127354);
        StyleData.squaredArr.add(127355);
        StyleData.squaredArr.add(127356);
        StyleData.squaredArr.add(127357);
        StyleData.squaredArr.add(127358);
        StyleData.squaredArr.add(127359);
        StyleData.squaredArr.add(127360);
        StyleData.squaredArr.add(127361);
        StyleData.squaredArr.add(127362);
        StyleData.squaredArr.add(127363);
        StyleData.squaredArr.add(127364);
        StyleData.squaredArr.add(127365);
        StyleData.squaredArr.add(127366);
        StyleData.squaredArr.add(127367);
        StyleData.squaredArr.add(127368);
        StyleData.squaredArr.add(127369);
        this.squaredCodes = StyleData.squaredArr;

        // Filled circle letter code points
        (StyleData.filledItemsArr = new ArrayList<>()).clear();
        StyleData.filledItemsArr.add(127312);
        StyleData.filledItemsArr.add(127313);
        StyleData.filledItemsArr.add(127314);
        StyleData.filledItemsArr.add(127315);
        StyleData.filledItemsArr.add(127316);
        StyleData.filledItemsArr.add(127317);
        StyleData.filledItemsArr.add(127318);
        StyleData.filledItemsArr.add(127319);
        StyleData.filledItemsArr.add(127320);
        StyleData.filledItemsArr.add(127321);
        StyleData.filledItemsArr.add(127322);
        StyleData.filledItemsArr.add(127323);
        StyleData.filledItemsArr.add(127324);
        StyleData.filledItemsArr.add(127325);
        StyleData.filledItemsArr.add(127326);
        StyleData.filledItemsArr.add(127327);
        StyleData.filledItemsArr.add(127328);
        StyleData.filledItemsArr.add(127329);
        StyleData.filledItemsArr.add(127330);
        StyleData.filledItemsArr.add(127331);
        StyleData.filledItemsArr.add(127332);
        StyleData.filledItemsArr.add(127333);
        StyleData.filledItemsArr.add(127334);
        StyleData.filledItemsArr.add(127335);
        StyleData.filledItemsArr.add(127336);
        StyleData.filledItemsArr.add(127337);
        this.filledCodes = StyleData.filledItemsArr;

        // Outlined square letter code points
        (StyleData.noFilledArr = new ArrayList<>()).clear();
        StyleData.noFilledArr.add(127280);
        StyleData.noFilledArr.add(127281);
        StyleData.noFilledArr.add(127282);
        StyleData.noFilledArr.add(127283);
        StyleData.noFilledArr.add(127284);
        StyleData.noFilledArr.add(127285);
        StyleData.noFilledArr.add(127286);
        StyleData.noFilledArr.add(127287);
        StyleData.noFilledArr.add(127288);
        StyleData.noFilledArr.add(127289);
        StyleData.noFilledArr.add(127290);
        StyleData.noFilledArr.add(127291);
        StyleData.noFilledArr.add(127292);
        StyleData.noFilledArr.add(127293);
        StyleData.noFilledArr.add(127294);
        StyleData.noFilledArr.add(127295);
        StyleData.noFilledArr.add(127296);
        StyleData.noFilledArr.add(127297);
        StyleData.noFilledArr.add(127298);
        StyleData.noFilledArr.add(127299);
        StyleData.noFilledArr.add(127300);
        StyleData.noFilledArr.add(127301);
        StyleData.noFilledArr.add(127302);
        StyleData.noFilledArr.add(127303);
        StyleData.noFilledArr.add(127304);
        StyleData.noFilledArr.add(127305);
        this.noFilledCodes = StyleData.noFilledArr;

        // Upside-down letters
        (StyleData.turnedArr = new ArrayList<>()).clear();
        StyleData.turnedArr.add('ɐ');
        StyleData.turnedArr.add('q');
        StyleData.turnedArr.add('ɔ');
        StyleData.turnedArr.add('p');
        StyleData.turnedArr.add('ǝ');
        StyleData.turnedArr.add('ɟ');
        StyleData.turnedArr.add('Ƃ');
        StyleData.turnedArr.add('ɥ');
        StyleData.turnedArr.add('ᴉ');
        StyleData.turnedArr.add('ɾ');
        StyleData.turnedArr.add('ʞ');
        StyleData.turnedArr.add('ı');
        StyleData.turnedArr.add('ɯ');
        StyleData.turnedArr.add('u');
        StyleData.turnedArr.add('o');
        StyleData.turnedArr.add('d');
        StyleData.turnedArr.add('b');
        StyleData.turnedArr.add('ɹ');
        StyleData.turnedArr.add('s');
        StyleData.turnedArr.add('ʇ');
        StyleData.turnedArr.add('n');
        StyleData.turnedArr.add('ʌ');
        StyleData.turnedArr.add('ʍ');
        StyleData.turnedArr.add('x');
        StyleData.turnedArr.add('ʎ');
        StyleData.turnedArr.add('z');
        this.turnedChars = StyleData.turnedArr;

        // Double-struck letter code points
        (StyleData.doubleArr = new ArrayList<>()).clear();
        StyleData.doubleArr.add(120120);
        StyleData.doubleArr.add(120121);
        // Values in this table do not rise in a single steady run, so a glyph cannot be computed
        // from the first value plus an offset; it must be looked up by position.
        StyleData.doubleArr.add(8450);
        StyleData.doubleArr.add(120123);
        StyleData.doubleArr.add(120124);
        StyleData.doubleArr.add(120125);
        StyleData.doubleArr.add(120126);
        StyleData.doubleArr.add(8461);
        StyleData.doubleArr.add(120128);
        StyleData.doubleArr.add(120129);
        StyleData.doubleArr.add(120130);
        StyleData.doubleArr.add(120131);
        StyleData.doubleArr.add(120132);
        StyleData.doubleArr.add(8469);
        StyleData.doubleArr.add(120134);
        StyleData.doubleArr.add(8473);
        StyleData.doubleArr.add(8474);
        StyleData.doubleArr.add(8477);
        StyleData.doubleArr.add(120138);
        StyleData.doubleArr.add(120139);
        StyleData.doubleArr.add(120140);
        StyleData.doubleArr.add(120141);
        StyleData.doubleArr.add(120142);
        StyleData.doubleArr.add(120143);
        StyleData.doubleArr.add(120144);
        StyleData.doubleArr.add(8484);
        this.doubleCodes = StyleData.doubleArr;

        // Script letter code points
        (StyleData.scriptArr = new ArrayList<>()).clear();
        StyleData.scriptArr.add(119964);
        // As with the double-struck table, entries jump between different number ranges, so the
        // list position alone links a letter to its glyph.
        StyleData.scriptArr.add(8492);
        StyleData.scriptArr.add(119966);
        StyleData.scriptArr.add(119967);
        StyleData.scriptArr.add(8496);
        StyleData.scriptArr.add(8497);
        StyleData.scriptArr.add(119970);
        StyleData.scriptArr.add(8459);
        StyleData.scriptArr.add(8464);
        StyleData.scriptArr.add(119973);
        StyleData.scriptArr.add(119974);
        StyleData.scriptArr.add(8466);
        StyleData.scriptArr.add(8499);
        StyleData.scriptArr.add(119977);
        StyleData.scriptArr.add(119978);
        StyleData.scriptArr.add(119979);
        StyleData.scriptArr.add(119980);
        StyleData.scriptArr.add(8475);
        StyleData.scriptArr.add(119982);
        StyleData.scriptArr.add(119983);
        StyleData.scriptArr.add(119984);
        StyleData.scriptArr.add(119985);
        StyleData.scriptArr.add(119986);
        StyleData.scriptArr.add(119987);
        StyleData.scriptArr.add(119988);
        StyleData.scriptArr.add(119989);
        this.scriptCodes = StyleData.scriptArr;

        // Loaded before buildFinalData, which indexes this list for every non-space entry.
        this.boldCodes = StyleData.loadBoldItems();
        // Runs before the adapter is created, so finalData already holds all eight strings when
        // the list is first bound.
        buildFinalData();
        this.recyclerView = findViewById(R.id.recyclerView);
        // Declares that the RecyclerView's own size does not change with adapter content, so
        // content changes need no full relayout.
        this.recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // finalData is passed as the adapter's data; row order on screen follows the order
        // buildFinalData adds strings.
        this.adapter = new StyleAdapter(this.finalData, this);
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Character.toChars gives one char for a code point up to 65535 and a surrogate pair above it,
     * so the glyph survives as text; a code point outside the valid range makes toChars throw
     * IllegalArgumentException.
     */
    public final String toCodePointString(int codePoint) {
        char[] chars = Character.toChars(codePoint);
        return new String(chars);
    }

    public final void buildFinalData() {
        // Clearing first makes repeated calls rebuild from scratch instead of appending to earlier
        // results.
        finalData.clear();
        tempIndexes.clear();
        if (spaceIndexes != null) {
            spaceIndexes.clear();
        }
        char[] charArray = this.receivedText.toCharArray();

        // Remember where the spaces are
        int lastIndex = charArray.length - 1;
        // lastIndex is the last valid index, so an empty text skips the loop entirely.
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                // Only the literal space char is recorded; other whitespace such as tabs is not.
                if (charArray[i] == ' ') {
                    if (spaceIndexes != null) {
                        spaceIndexes.add(i);
                    }
                }
                if (next > lastIndex) {
                    break;
                }
                i = next;
            }
        }

        // Map each character to its position in the alphabet
        int lastCharIndex = charArray.length - 1;
        if (lastCharIndex >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                // Spaces are marked with -2 in place, so dropped characters cannot shift them. -2
                // must never equal a real alphabet index.
                if (charArray[i] == ' ') {
                    this.tempIndexes.add(-2);
                }
                int alphabetLength = alphabet.length;
                int j = 0;
                // The scan never stops early: a char equal to several alphabet entries adds one
                // index per match, and a char equal to none adds nothing and vanishes from every
                // style.
                while (j < alphabetLength) {
                    int nextJ = j + 1;
                    char c = charArray[i];
                    if (c == alphabet[j]) {
                        tempIndexes.add(j);
                    }
                    j = nextJ;
                }
                // This loop runs while i is at most the last index, the same pattern as the loop
                // above.
                if (next > lastCharIndex) {
                    break;
                }
                i = next;
            }
        }

        // One builder per style. bold is filled through boldGlyph at the bottom of the loop, not
        // in the two branches.
        StringBuilder circled = new StringBuilder();
        StringBuilder squared = new StringBuilder();
        StringBuilder script = new StringBuilder();
        StringBuilder turned = new StringBuilder();
        StringBuilder outlined = new StringBuilder();
        StringBuilder filled = new StringBuilder();
        StringBuilder doubleStruck = new StringBuilder();
        StringBuilder bold = new StringBuilder();
        // With an empty text or no matched chars, the loop is skipped and all eight appended
        // strings are empty.
        int lastPosition = tempIndexes.size() - 1;
        if (lastPosition >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                // boldGlyph starts as a space so the space branch leaves it unchanged. The else branch
                // replaces it with the bold glyph before it is appended to bold.
                String boldGlyph = " ";
                // Example: if alphabet[0] is 'A' and alphabet[1] is 'B', the text "A B" gives
                // tempIndexes [0, -2, 1], so each builder gets glyph 0, a space, then glyph 1.
                if (tempIndexes.get(i).intValue() == -2) {
                    circled.append(boldGlyph);
                    squared.append(boldGlyph);
                    filled.append(boldGlyph);
                    outlined.append(boldGlyph);
                    turned.append(boldGlyph);
                    doubleStruck.append(boldGlyph);
                    script.append(boldGlyph);
                } else {
                    Character ch = null;
                    if (circleChars != null) {
                        // get uses the alphabet index directly, so each style table must have an
                        // entry for every index the alphabet can produce.
                        ch = circleChars.get(tempIndexes.get(i).intValue());
                    }
                    circled.append(ch);
                    // Turned letters are held as chars, so they are appended as they are without a
                    // code point conversion.
                    turned.append(turnedChars.get(tempIndexes.get(i).intValue()).charValue());
                    squared.append(toCodePointString(squaredCodes.get(tempIndexes.get(i).intValue()).intValue()));
                    filled.append(toCodePointString(filledCodes.get(tempIndexes.get(i).intValue()).intValue()));
                    outlined.append(toCodePointString(noFilledCodes.get(tempIndexes.get(i).intValue()).intValue()));
                    doubleStruck.append(toCodePointString(doubleCodes.get(tempIndexes.get(i).intValue()).intValue()));
                    script.append(toCodePointString(scriptCodes.get(tempIndexes.get(i).intValue()).intValue()));
                    // Only the bold glyph is held in boldGlyph, because bold is appended after the
                    // if/else for both spaces and letters.
                    boldGlyph = toCodePointString(boldCodes.get(tempIndexes.get(i).intValue()).intValue());
                }
                // Bold gets one entry per tempIndexes item, the same count as every other builder,
                // so all eight strings stay aligned letter for letter.
                bold.append(boldGlyph);
                if (next > lastPosition) {
                    break;
                }
                i = next;
            }
        }
        // This add order fixes which style appears in each adapter row: circled first, bold last.
        finalData.add(circled.toString());
        finalData.add(squared.toString());
        finalData.add(filled.toString());
        finalData.add(outlined.toString());
        finalData.add(turned.toString());
        finalData.add(doubleStruck.toString());
        finalData.add(script.toString());
        finalData.add(bold.toString());
    }
}
