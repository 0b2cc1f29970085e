package app.fenrero.sections;

import c.q.b0;
import c.q.c0;
import c.q.q;
import c.q.s;

/**
 * View model for section page
 */
public final class PageViewModel extends c0 {
    /**
     * Number of the section shown by the page
     */
    public final s<Integer> sectionNumber = new s<>();

    public PageViewModel() {
        // Mediator that maps the section number to its title
        SectionTitleMapper mapper = SectionTitleMapper.instance;
        q mediator = new q<>();
        b0 observer = new b0(mediator, mapper);
        q.a source = new q.a<>(sectionNumber, observer);
        // Adding the same source again with a different observer is rejected.
        q.a existing = (q.a) mediator.l.g(sectionNumber, source);

        if (existing != null && existing.b != observer)
            throw new IllegalArgumentException("This source was already added with the different observer");

        // A new source is attached to sectionNumber only while mediator.d_5 is positive.
        if (existing == null && mediator.d_5 > 0)
            sectionNumber.d(source);
    }
}
