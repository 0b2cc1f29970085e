/*
 * Orders MediaFile items by descending lastModified; passing any other object type fails at the
 * cast.
 */
package app.statussaver;

import app.model.MediaFile;

import java.util.Comparator;

public final class FileDateComparator implements Comparator {
    public static final FileDateComparator INSTANCE = new FileDateComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        MediaFile first = (MediaFile)o1;
        MediaFile second = (MediaFile)o2;

        // Comparing instead of subtracting keeps a large gap between longs from overflowing the
        // int result; for example, 200 against 100 yields -1, so 200 sorts first.
        long firstModified = first.lastModified;
        long secondModified = second.lastModified;
        // Newest first.
        return secondModified < firstModified ? -1: secondModified == firstModified ? 0 : 1;
    }
}
