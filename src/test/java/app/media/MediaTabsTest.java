/*
 * Checks the deleted-media screen's tab strip. After openMedia the StatusSaver folders exist and
 * the pager holds five pages. The current page's label is drawn in white while the label left
 * behind turns colorPrimaryDark. Label clicks and a direct pager move are both tried, so the
 * highlight is shown to follow the pager itself.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.status.tabs.MediaFragment;
import statussaver.status.downloader.statusdownloader2020.R;

/** The Deleted Media screen makes the StatusSaver folders and keeps five tabs in step. */
@RunWith(RobolectricTestRunner.class)
public class MediaTabsTest extends MediaTestBase {

    /**
     * A label counts as highlighted only when its current text color equals the white color
     * resource.
     */
    private boolean highlighted(TextView tab) {
        return tab.getCurrentTextColor() == ContextCompat.getColor(app, R.color.white);
    }

    @Test
    public void fiveTabsFollowButtonsAndSwipes() {
        MediaFragment media = openMedia();

        // Every path is prefixed with StatusSaver/, so the first entry checks a nested
        // StatusSaver/StatusSaver folder.
        for (String dir : new String[]{"StatusSaver", "Media", "Deleted", "StatusSaverBusiness", "DeletedBusiness"}) {
            assertTrue(dir, storage("StatusSaver/" + dir).isDirectory());
        }
        assertEquals(5, media.viewPager.getAdapter().getCount());
        // Page 0 is current on opening, so the images label starts highlighted.
        assertTrue(highlighted(media.imagesTV));

        media.docTV.performClick();
        // The documents label selects page 4 and the voice label page 2.
        assertEquals(4, media.viewPager.getCurrentItem());
        assertTrue(highlighted(media.docTV));
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimaryDark), media.imagesTV.getCurrentTextColor());

        media.voiceTV.performClick();
        assertEquals(2, media.viewPager.getCurrentItem());

        // A swipe moves the highlight with the page.
        media.viewPager.setCurrentItem(1);
        // The label follows a page change that came from the pager, not from a label click.
        assertTrue(highlighted(media.videosTV));
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimaryDark), media.voiceTV.getCurrentTextColor());
    }
}
