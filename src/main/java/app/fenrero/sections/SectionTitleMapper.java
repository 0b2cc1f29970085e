package app.fenrero.sections;

/** Section title mapper */
public final class SectionTitleMapper implements c.c.a.c.a {
    public static final SectionTitleMapper instance = new SectionTitleMapper();

    /**
     * Maps a section number to a title, e.g. 2 becomes "Hello world from section: 2".
     */
    @Override
    public final Object a(Object input) {
        return "Hello world from section: " + input;
    }
}
