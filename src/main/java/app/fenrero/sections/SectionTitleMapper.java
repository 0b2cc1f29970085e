/*
 * Turns a section number into a title string, for example 2 becomes "Hello world from section: 2".
 */
package app.fenrero.sections;

import androidx.arch.core.util.Function;

/** Section title mapper */
public final class SectionTitleMapper implements Function<Integer, String> {
    public static final SectionTitleMapper instance = new SectionTitleMapper();

    @Override
    public final String apply(Integer input) {
        return "Hello world from section: " + input;
    }
}
