package com.pelvavex.status.downloader.textstyle;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.statussaver.StyleData;
import app.ui.listeners2.StyleBackClickListener;
import app.statussaver.text.style.list.StyleAdapter;

import java.util.ArrayList;
import java.util.List;

import statussaver.status.downloader.statusdownloader2020.R;

public final class StyleListActivity extends AppCompatActivity {
    public ArrayList<Integer> boldCodes;
    public char[] alphabet;
    public final String TAG = "StyleListActivity";
    public ArrayList<Character> circleChars;
    public List<String> finalData;
    public ArrayList<Integer> filledCodes;
    public List<Integer> noFilledCodes;
    public RecyclerView recyclerView;
    public List<Integer> scriptCodes;
    public String receivedText;
    public List<Integer> spaceIndexes;
    public List<Integer> squaredCodes;
    public List<Integer> tempIndexes;
    public List<Character> turnedChars;
    public ArrayList<Integer> doubleCodes;
    public StyleAdapter adapter;

    public static final int ZERO_INDEX = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_style_list_actvity);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // receivedText is only set when extras exist. buildFinalData reads it unconditionally
            // later in onCreate.
            this.receivedText = (String) extras.get("EXTRA_USER_TEXT");
            Log.e(this.TAG, "" + this.receivedText);
            // The text is upper-cased before mapping, so lower-case input is looked up the same
            // way as upper-case input.
            this.receivedText = this.receivedText.toUpperCase();
        }

        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new StyleBackClickListener(this));
        this.tempIndexes = new ArrayList<>();
        this.finalData = new ArrayList<>();
        this.spaceIndexes = new ArrayList<>();
        // alphabet decides which characters can be styled and the index each one maps to in every
        // table below.
        this.alphabet = StyleData.letters;

        // Circled letters A-Z
        (StyleData.circleItemsArr = new ArrayList<>()).clear();
        // Each table below is 26 entries long, in the same A to Z order, so entry n of every table
        // belongs to the same letter. Adding, removing or reordering one entry shifts every later
        // letter in that style only.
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
        this.circleChars = StyleData.circleItemsArr;

        // Squared letter code points
        (StyleData.squaredArr = new ArrayList<>()).clear();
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
        // These are chars rather than code points and are appended directly, with no
        // toCodePointString call.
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
        // Values below 0x10000 here append a single char, while the larger ones append a surrogate
        // pair.
        StyleData.doubleArr.add(120120);
        StyleData.doubleArr.add(120121);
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

        // boldCodes comes from StyleData rather than being built here. It is indexed the same way
        // as the other tables.
        this.boldCodes = StyleData.loadBoldItems();
        // All tables must be filled before this call, because buildFinalData reads every one of
        // them.
        buildFinalData();
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The list size does not change while the screen is shown, since finalData is built once
        // before the adapter is created.
        this.recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView2 = this.recyclerView;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The adapter receives the finalData list itself, so any later rebuild of finalData needs
        // the adapter to be notified before the rows update.
        this.adapter = new StyleAdapter(this.finalData, this);
        RecyclerView recyclerView3 = this.recyclerView;
        recyclerView3.setAdapter(this.adapter);
    }

    /**
     * Converts one Unicode code point to a String. Code points above 0xFFFF become a surrogate
     * pair of two chars. For example, 127344 gives a two-char string, while 72 gives the single
     * char "H". Because of this, the styled strings can be longer in chars than the input.
     */
    public final String toCodePointString(int i) {
        char[] chars = Character.toChars(i);
        return new String(chars);
    }

    /**
     * Builds the eight styled versions of receivedText and puts them in finalData in a fixed
     * order: circled, squared, filled circle, outlined square, upside-down, double-struck, script,
     * bold. The adapter shows them by position, so reordering the adds at the end changes which
     * row shows which style.
     */
    public final void buildFinalData() {
        List<String> list = this.finalData;
        // All three working lists are cleared first, so calling this again rebuilds from scratch
        // instead of appending to the old results.
        list.clear();
        List<Integer> list2 = this.tempIndexes;
        list2.clear();
        List<Integer> list3 = this.spaceIndexes;
        if (list3 != null) {
            list3.clear();
        }
        char[] charArray = this.receivedText.toCharArray();

        // Remember where the spaces are
        int length = charArray.length - 1;
        // length is the last valid index, so an empty text skips the loop entirely.
        if (length >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                if (charArray[i] == ' ') {
                    List<Integer> list4 = this.spaceIndexes;
                    if (list4 != null) {
                        list4.add(i);
                    }
                }
                if (i2 > length) {
                    break;
                }
                i = i2;
            }
        }

        // Map each character to its position in the alphabet
        int length2 = charArray.length - 1;
        if (length2 >= 0) {
            int i3 = 0;
            while (true) {
                int i4 = i3 + 1;
                // Spaces are marked with -2 in place, so dropped characters cannot shift them. -2
                // must never equal a real alphabet index.
                if (charArray[i3] == ' ') {
                    this.tempIndexes.add(-2);
                }
                char[] cArr = this.alphabet;
                int length3 = cArr.length;
                int i5 = 0;
                while (i5 < length3) {
                    int i6 = i5 + 1;
                    char c = charArray[i3];
                    char[] cArr2 = this.alphabet;
                    if (c == cArr2[i5]) {
                        List<Integer> list5 = this.tempIndexes;
                        list5.add(i5);
                    }
                    i5 = i6;
                }
                // This loop runs while i3 is at most the last index, the same pattern as the loop
                // above.
                if (i4 > length2) {
                    break;
                }
                i3 = i4;
            }
        }

        // One builder per style. sb8 (bold) is filled through str2 at the bottom of the loop, not
        // in the two branches.
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();
        StringBuilder sb4 = new StringBuilder();
        StringBuilder sb5 = new StringBuilder();
        StringBuilder sb6 = new StringBuilder();
        StringBuilder sb7 = new StringBuilder();
        StringBuilder sb8 = new StringBuilder();
        List<Integer> list8 = this.tempIndexes;
        int size2 = list8.size() - 1;
        if (size2 >= 0) {
            int i9 = 0;
            while (true) {
                int i10 = i9 + 1;
                List<Integer> list9 = this.tempIndexes;
                // str2 starts as a space so the space branch leaves it unchanged. The else branch
                // replaces it with the bold glyph before it is appended to sb8.
                String str2 = " ";
                if (list9.get(i9).intValue() == -2) {
                    sb.append(str2);
                    sb2.append(str2);
                    sb6.append(str2);
                    sb5.append(str2);
                    sb4.append(str2);
                    sb7.append(str2);
                    sb3.append(str2);
                } else {
                    // Every style table is indexed by alphabet position. Each table must therefore
                    // have an entry for every index the alphabet can produce, or get() throws
                    // IndexOutOfBoundsException.
                    ArrayList<Character> arrayList = this.circleChars;
                    Character ch = null;
                    if (arrayList != null) {
                        List<Integer> list10 = this.tempIndexes;
                        ch = arrayList.get(list10.get(i9).intValue());
                    }
                    sb.append(ch);
                    List<Character> list11 = this.turnedChars;
                    List<Integer> list12 = this.tempIndexes;
                    sb4.append(list11.get(list12.get(i9).intValue()).charValue());
                    List<Integer> list13 = this.squaredCodes;
                    List<Integer> list14 = this.tempIndexes;
                    sb2.append(toCodePointString(list13.get(list14.get(i9).intValue()).intValue()));
                    ArrayList<Integer> list15 = this.filledCodes;
                    List<Integer> list16 = this.tempIndexes;
                    sb6.append(toCodePointString(list15.get(list16.get(i9).intValue()).intValue()));
                    List<Integer> list17 = this.noFilledCodes;
                    List<Integer> list18 = this.tempIndexes;
                    sb5.append(toCodePointString(list17.get(list18.get(i9).intValue()).intValue()));
                    ArrayList<Integer> list19 = this.doubleCodes;
                    List<Integer> list20 = this.tempIndexes;
                    sb7.append(toCodePointString(list19.get(list20.get(i9).intValue()).intValue()));
                    List<Integer> list21 = this.scriptCodes;
                    List<Integer> list22 = this.tempIndexes;
                    sb3.append(toCodePointString(list21.get(list22.get(i9).intValue()).intValue()));
                    ArrayList<Integer> list23 = this.boldCodes;
                    List<Integer> list24 = this.tempIndexes;
                    // Only the bold glyph is held in str2, because sb8 is appended after the
                    // if/else for both spaces and letters.
                    str2 = toCodePointString(list23.get(list24.get(i9).intValue()).intValue());
                }
                sb8.append(str2);
                if (i10 > size2) {
                    break;
                }
                i9 = i10;
            }
        }
        // The order of these adds defines the row order seen by StyleAdapter.
        List<String> list25 = this.finalData;
        list25.add(sb.toString());
        List<String> list26 = this.finalData;
        list26.add(sb2.toString());
        List<String> list27 = this.finalData;
        list27.add(sb6.toString());
        List<String> list28 = this.finalData;
        list28.add(sb5.toString());
        List<String> list29 = this.finalData;
        list29.add(sb4.toString());
        List<String> list30 = this.finalData;
        list30.add(sb7.toString());
        List<String> list31 = this.finalData;
        list31.add(sb3.toString());
        List<String> list32 = this.finalData;
        list32.add(sb8.toString());
    }
}
