/*
 * Seeds the saved folders and drives the Saved page: opening one file, sharing it through the
 * viewer, selecting with long press, tap and select all, and deleting after the confirm dialog.
 * The regular app's files sit in StatusSaver/StatusSaver and the business app's in
 * StatusSaver/StatusSaverBusiness. The business test checks that the regular folder is left alone.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelvavex.status.downloader.activities.StatusMediaActivity;
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.deleted.audio.SavedMediaFragment;
import statussaver.status.downloader.statusdownloader2020.R;

/** The Saved tab lists the saved files, opens one, and deletes the selected ones. */
@RunWith(RobolectricTestRunner.class)
public class StatusSavedTest extends StatusTestBase {

    @Test
    public void savedTabOpensSharesAndDeletes() throws Exception {
        // Ages of 1, 2 and 3 minutes order the rows s1, s2, s3, so row 1 is the video s2.mp4.
        touch(dir("StatusSaver/StatusSaver"), "s1.jpg", 1);
        touch(dir("StatusSaver/StatusSaver"), "s2.mp4", 2);
        touch(dir("StatusSaver/StatusSaver"), "s3.jpg", 3);
        StatusSaverPagerActivity pager = openPager();
        pager.savedTab.performClick();
        SavedMediaFragment saved = page(pager, SavedMediaFragment.class, 3);

        // A tap opens the file in StatusMediaActivity, which shares it through the FileProvider.
        row(saved, 1).performClick();
        // For this video row the EXTRA_MEDIA_TYPE extra is true.
        Intent intent = shadowOf(pager).getNextStartedActivity();
        assertEquals(StatusMediaActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("EXTRA_MEDIA_TYPE", false));
        StatusMediaActivity single = Robolectric.buildActivity(StatusMediaActivity.class, intent).setup().get();
        single.findViewById(R.id.imageShare).performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the send intent. Its stream URI must use
        // this app's provider authority and end in the file name.
        Intent send = shadowOf(single).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("statussaver.status.downloader.statusdownloader2020.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/s2.mp4"));

        // Long-press selects, a tap adds a second tile, delete asks and removes only those two.
        row(saved, 0).performLongClick();
        assertEquals(View.VISIBLE, pager.findViewById(R.id.deleteImage).getVisibility());
        row(saved, 2).performClick();
        pager.findViewById(R.id.deleteImage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the dialog, only the two selected files are gone, the list drops to one row, and
        // delete is hidden again.
        idle();
        assertFalse(dir("StatusSaver/StatusSaver/s1.jpg").exists());
        assertFalse(dir("StatusSaver/StatusSaver/s3.jpg").exists());
        assertTrue(dir("StatusSaver/StatusSaver/s2.mp4").exists());
        assertEquals(1, count(saved));
        assertEquals(View.GONE, pager.findViewById(R.id.deleteImage).getVisibility());
    }

    @Test
    public void businessSavedTabSelectsAllAndDeletes() throws Exception {
        // With the business app chosen, only its two files are listed, and w.jpg in the regular
        // folder must be neither shown nor deleted.
        setApp("WhatsAppBusiness");
        touch(dir("StatusSaver/StatusSaverBusiness"), "b1.jpg", 1);
        touch(dir("StatusSaver/StatusSaverBusiness"), "b2.jpg", 2);
        touch(dir("StatusSaver/StatusSaver"), "w.jpg", 1);
        StatusSaverPagerActivity pager = openPager();
        pager.savedTab.performClick();
        SavedMediaFragment saved = page(pager, SavedMediaFragment.class, 2);

        row(saved, 0).performLongClick();
        // Select all after the long press marks both rows, so delete empties the business folder.
        pager.findViewById(R.id.checkAll).performClick();
        pager.findViewById(R.id.deleteImage).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, dir("StatusSaver/StatusSaverBusiness").list().length);
        assertTrue(new File(dir("StatusSaver/StatusSaver"), "w.jpg").exists());
        assertEquals(0, count(saved));
    }

    @Test
    public void savedTabRefreshedDuringALongScanListsEachFileOnce() throws Exception {
        // 2000 files keep the first load running when the refresh starts a second one.
        for (int i = 0; i < 2000; i++) touch(dir("StatusSaver/StatusSaver"), i + ".jpg");
        StatusSaverPagerActivity pager = openPager();
        pager.savedTab.performClick();
        // Right after opening, the page is expected to be empty.
        SavedMediaFragment saved = page(pager, SavedMediaFragment.class, 0);
        pullToRefresh(saved);
        secondPasses();
        // Waits for rows, then a real second and more passes let both loads finish. The count must
        // be exactly 2000, with no file listed twice.
        waitFor(() -> count(saved) > 0);
        // Both loads have ended after this.
        Thread.sleep(1000);
        secondPasses();
        assertEquals(2000, count(saved));
    }
}
