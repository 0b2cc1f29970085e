/*
 * Static tables for converting letters into styled ones. letters holds A to Z, and of the lists
 * only boldItems is filled here, by loadBoldItems; every other list starts null.
 */
package app.statussaver;

import java.util.ArrayList;

public final class StyleData {


    /**
     * Index i here pairs with index i of boldItems, so 'C' at index 2 maps to 120018.
     */
    public static  char[] letters = new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G',
            'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};

    public static ArrayList<Character> boldChars;
    public static ArrayList<Character> italicChars;

    /**
     * These are stored as Integer, not Character, because the code points are above 65535 and each
     * needs a surrogate pair of two chars when put into a String.
     */
    public static ArrayList<Integer> boldItems;
    public static ArrayList<Integer> italicItems;
    public static ArrayList<Integer> circledItems;
    public static ArrayList<Integer> scriptItems;
    public static ArrayList<Character> circleItemsArr;
    public static ArrayList<Integer> squaredArr;
    public static ArrayList<Integer> filledItemsArr;
    public static ArrayList<Integer> noFilledArr;
    public static ArrayList<Character> turnedArr;
    public static ArrayList<Integer> doubleArr;
    public static ArrayList<Integer> scriptArr;
    public static ArrayList<Integer> monospaceItems;
    public static ArrayList<Integer> fracturedItems;


    // Code points U+1D4D0..U+1D4E9, the mathematical bold script capitals A-Z.
    public static final ArrayList<Integer> loadBoldItems(){

        // Each call makes a new list and reassigns the static field, so a list returned earlier
        // keeps its 26 entries and is not refilled.
        boldItems = new ArrayList();
        boldItems.clear();

        boldItems.add(120016);
        boldItems.add(120017);
        boldItems.add(120018);
        boldItems.add(120019);
        boldItems.add(120020);
        boldItems.add(120021);
        boldItems.add(120022);
        boldItems.add(120023);
        boldItems.add(120024);
        boldItems.add(120025);
        boldItems.add(120026);
        boldItems.add(120027);
        boldItems.add(120028);
        boldItems.add(120029);
        boldItems.add(120030);
        boldItems.add(120031);
        boldItems.add(120032);
        boldItems.add(120033);
        boldItems.add(120034);
        boldItems.add(120035);
        boldItems.add(120036);
        boldItems.add(120037);
        boldItems.add(120038);
        boldItems.add(120039);
        boldItems.add(120040);
        boldItems.add(120041);

        return boldItems;
    }
}
