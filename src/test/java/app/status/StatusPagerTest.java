/*
 * Checks the status saver pager. Opened from the main screen, it makes its folders and shows three
 * pages whose tab colors follow the current page. Its menu stores a new app choice and restarts
 * the screen once the choice is confirmed.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvavex.status.downloader.activities.MainActivity;
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import statussaver.status.downloader.statusdownloader2020.R;

/** The status saver screen makes its folders, shows three tabs and switches the app. */
@RunWith(RobolectricTestRunner.class)
public class StatusPagerTest extends StatusTestBase {

    /**
     * The current tab's text is white; the checks below expect the others to use colorPrimaryDark.
     */
    private boolean highlighted(TextView tab) {
        return tab.getCurrentTextColor() == ContextCompat.getColor(app, R.color.white);
    }

    @Test
    public void mainScreenOpensThreeTabsThatFollowClicksAndSwipes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnStatusSaver).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(StatusSaverPagerActivity.class.getName(), open.getComponent().getClassName());
        // Building with the intent that main started opens the pager the same way the app does.
        StatusSaverPagerActivity pager = Robolectric.buildActivity(StatusSaverPagerActivity.class, open).setup().get();
        idle();

        for (String d : new String[]{"StatusSaver", "Media", "Deleted", "StatusSaverBusiness", "DeletedBusiness"}) {
            assertTrue(d, dir("StatusSaver/" + d).isDirectory());
        }
        assertEquals(3, pager.viewPager.getAdapter().getCount());
        assertTrue(highlighted(pager.imagesTab));

        // The tabs map to pages as saved 2, videos 1 and images 0.
        pager.savedTab.performClick();
        assertEquals(2, pager.viewPager.getCurrentItem());
        assertTrue(highlighted(pager.savedTab));
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimaryDark), pager.imagesTab.getCurrentTextColor());

        pager.videosTab.performClick();
        assertEquals(1, pager.viewPager.getCurrentItem());

        // A swipe moves the highlight with the page.
        pager.viewPager.setCurrentItem(0);
        // Setting the page directly, as a swipe would, must move the white text to images and
        // return videos to colorPrimaryDark.
        assertTrue(highlighted(pager.imagesTab));
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimaryDark), pager.videosTab.getCurrentTextColor());
    }

    @Test
    public void menuChoosesBusinessAndRestartsTheScreen() {
        StatusSaverPagerActivity pager = openPager();

        pager.findViewById(R.id.btnMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the business item, and the choice is stored under
        // WhatsAppType before any dialog is answered.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.whatsappbusiness));
        assertEquals("WhatsAppBusiness", app.getSharedPreferences("WhatsDeletedPref", 0).getString("WhatsAppType", null));

        // Confirming finishes this pager and starts a new StatusSaverPagerActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(pager.isFinishing());
        Intent restart = shadowOf(pager).getNextStartedActivity();
        assertEquals(StatusSaverPagerActivity.class.getName(), restart.getComponent().getClassName());
    }
}
