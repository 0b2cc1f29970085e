package app.fenrero.sections;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

/**
 * View model for section page
 */
public final class PageViewModel extends ViewModel {
    /**
     * Number of the section shown by the page
     */
    public final MutableLiveData<Integer> sectionNumber = new MutableLiveData<>();

    public PageViewModel() {
        // Mediator that maps the section number to its title
        SectionTitleMapper mapper = SectionTitleMapper.instance;
        Transformations.map(sectionNumber, mapper);
    }
}
