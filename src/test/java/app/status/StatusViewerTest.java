/*
 * Opens StatusSaverMediaActivity by tapping a page row, then checks several things. Flings step
 * through the tapped page's list, Save copies the shown file into the chosen app's saved folder
 * and reports success only when the copy works, and Share sends a readable content URI. The swipe
 * hint opens only once. fling from StatusTestBase sends down, move and up events on the decor
 * view; a negative dx moves forward and a positive dx moves back.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.pelvavex.status.downloader.activities.OneTimeSwipeActivity;
import com.pelvavex.status.downloader.activities.StatusSaverMediaActivity;
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.deleted.audio.PicturesOnlyFragment;
import app.deleted.audio.VideosOnlyFragment;
import statussaver.status.downloader.statusdownloader2020.R;

/** A tap opens the viewer on the whole list; swipes move through it; Save and Share work. */
@RunWith(RobolectricTestRunner.class)
public class StatusViewerTest extends StatusTestBase {

    /** Taps row position of the page and opens the viewer it starts. */
    private StatusSaverMediaActivity open(StatusSaverPagerActivity pager, Fragment page, int position) {
        // Tapping a row must start the viewer, and that intent is then used to build and set up
        // the viewer itself.
        row(page, position).performClick();
        Intent intent = shadowOf(pager).getNextStartedActivity();
        assertEquals(StatusSaverMediaActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StatusSaverMediaActivity.class, intent).setup().get();
    }

    @Test
    public void imageSwipesSavesTheShownFileAndShares() throws Exception {
        // Ages of 1 to 3 minutes order the list a, b, c, so row 0 opens a.jpg.
        touch(statuses(false, true), "a.jpg", 1);
        touch(statuses(false, true), "b.jpg", 2);
        touch(statuses(false, true), "c.jpg", 3);
        StatusSaverPagerActivity pager = openPager();
        StatusSaverMediaActivity viewer = open(pager, page(pager, PicturesOnlyFragment.class, 3), 0);
        assertEquals(new File(statuses(false, true), "a.jpg").getPath(), viewer.completePath);

        // Forward to b, forward to c, then back to b, leaving index 1 and b's path.
        fling(viewer, -600);
        assertEquals(new File(statuses(false, true), "b.jpg").getPath(), viewer.completePath);
        fling(viewer, -600);
        fling(viewer, 600);
        assertEquals(1, viewer.currentIndex);
        assertEquals(new File(statuses(false, true), "b.jpg").getPath(), viewer.completePath);

        // Save copies b.jpg into StatusSaver/StatusSaver as the only file there. The copy must
        // hold the same bytes as the source, which here read as its name.
        viewer.findViewById(R.id.imageSave).performClick();
        File saved = dir("StatusSaver/StatusSaver/b.jpg");
        assertEquals("b.jpg", new String(Files.readAllBytes(saved.toPath())));
        assertEquals(1, dir("StatusSaver/StatusSaver").list().length);
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast());

        // The chooser wraps an ACTION_SEND intent carrying a content URI from this app's provider
        // and the read grant flag.
        viewer.findViewById(R.id.imageShare).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("statussaver.status.downloader.statusdownloader2020.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/b.jpg"));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Sharing leaves the shown source file and its content unchanged.
        assertEquals("b.jpg", new String(Files.readAllBytes(new File(viewer.completePath).toPath())));
    }

    @Test
    public void businessVideoSwipesAroundTheEndsAndSavesInBusinessFolder() throws Exception {
        // With the business app chosen, the Android/media business folder feeds the Videos list,
        // ordered v1, v2, v3.
        setApp("WhatsAppBusiness");
        touch(statuses(true, true), "v1.mp4", 1);
        touch(statuses(true, true), "v2.mp4", 2);
        touch(statuses(true, true), "v3.mp4", 3);
        StatusSaverPagerActivity pager = openPager();
        pager.videosTab.performClick();
        StatusSaverMediaActivity viewer = open(pager, page(pager, VideosOnlyFragment.class, 3), 0);

        // At either end one swipe only wraps the index; the next one shows the other end.
        fling(viewer, 600);
        // From v1 at the start, the first back fling only wraps the index, so v1 still shows; the
        // second back fling shows v3.
        assertEquals(new File(statuses(true, true), "v1.mp4").getPath(), viewer.completePath);
        fling(viewer, 600);
        assertEquals(new File(statuses(true, true), "v3.mp4").getPath(), viewer.completePath);
        // From v3 at the end, the first forward fling only wraps, the second shows v1, and the
        // third moves on to v2.
        fling(viewer, -600);
        fling(viewer, -600);
        assertEquals(new File(statuses(true, true), "v1.mp4").getPath(), viewer.completePath);
        fling(viewer, -600);

        // The copy of v2.mp4 goes to StatusSaverBusiness, and the regular folder stays empty.
        viewer.findViewById(R.id.imageSave).performClick();
        assertTrue(dir("StatusSaver/StatusSaverBusiness/v2.mp4").isFile());
        assertEquals(0, dir("StatusSaver/StatusSaver").list().length);
    }

    @Test
    public void saveThatCannotWriteTheCopyDoesNotSaySaved() throws Exception {
        touch(statuses(false, true), "a.jpg", 1);
        // A folder of the same name stands where the copy would go.
        assertTrue(dir("StatusSaver/StatusSaver/a.jpg").mkdirs());
        StatusSaverPagerActivity pager = openPager();
        StatusSaverMediaActivity viewer = open(pager, page(pager, PicturesOnlyFragment.class, 1), 0);
        // Save cannot write the copy as a file here, so it must show some other toast or none,
        // never File Saved.
        viewer.findViewById(R.id.imageSave).performClick();
        assertFalse("File Saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void swipeHintShowsOnlyTheFirstTime() throws Exception {
        // A file in the old folder, with no Android/media folder present, still makes one image
        // row.
        touch(statuses(false, false), "a.jpg", 1);
        StatusSaverPagerActivity pager = openPager();
        Fragment images = page(pager, PicturesOnlyFragment.class, 1);

        // The first viewer opened starts OneTimeSwipeActivity as its hint.
        StatusSaverMediaActivity first = open(pager, images, 0);
        assertEquals(OneTimeSwipeActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        first.finish();
        // Before the second tap, the static flag goes back to the value setUpStatus gives each
        // test.
        StatusSaverPagerActivity.skipReload = false;
        StatusSaverMediaActivity second = open(pager, images, 0);
        // The second viewer starts nothing, so the hint is not shown again.
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
