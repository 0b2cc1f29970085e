/*
 * Fills the status folders through StatusTestBase and checks which files the Images and Videos
 * pages list and in what order, and that pull to refresh, long scans and the Go To button behave.
 * Each test seeds its files before opening the pager, since the pages scan when they load, and
 * page waits for the expected row count.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter.MediaAdapter;
import app.deleted.audio.PicturesOnlyFragment;
import app.deleted.audio.VideosOnlyFragment;
import statussaver.status.downloader.statusdownloader2020.R;

/** The Images and Videos tabs list the chosen app's statuses; Go To opens that app. */
@RunWith(RobolectricTestRunner.class)
public class StatusListsTest extends StatusTestBase {

    @Test
    public void imagesTabListsWhatsAppImagesFromAndroidMedia() throws Exception {
        // Ages of 1 and 5 minutes put new.jpg before old.png. The video, .nomedia, the old-folder
        // file and the business file are all left out, leaving two rows.
        touch(statuses(false, true), "new.jpg", 1);
        touch(statuses(false, true), "old.png", 5);
        touch(statuses(false, true), "clip.mp4", 2);
        touch(statuses(false, true), ".nomedia", 0);
        touch(statuses(false, false), "legacy.jpg", 3);
        touch(statuses(true, true), "business.jpg", 3);

        PicturesOnlyFragment images = page(openPager(), PicturesOnlyFragment.class, 2);
        MediaAdapter adapter = (MediaAdapter) list(images).getAdapter();
        assertEquals("new.jpg", adapter.getImgArr().get(0).fileName);
        assertEquals("old.png", adapter.getImgArr().get(1).fileName);

        // Pull to refresh picks up a new status.
        touch(statuses(false, true), "newer.webp", 0);
        // The new file is zero minutes old and must join as a third row after the refresh.
        pullToRefresh(images);
        waitFor(() -> count(images) == 3);
    }

    @Test
    public void imagesTabListsEveryStatusOfALongScan() throws Exception {
        // 2000 undated files make the scan long, and page waits until every one is listed, none
        // dropped or repeated.
        for (int i = 0; i < 2000; i++) touch(statuses(false, true), i + ".jpg");
        StatusSaverPagerActivity pager = openPager();
        secondPasses();
        page(pager, PicturesOnlyFragment.class, 2000);
    }

    @Test
    public void videosTabListsEveryStatusOfALongScan() throws Exception {
        for (int i = 0; i < 2000; i++) touch(statuses(false, true), i + ".mp4");
        StatusSaverPagerActivity pager = openPager();
        secondPasses();
        page(pager, VideosOnlyFragment.class, 2000);
    }

    @Test
    public void businessTabsUseTheOldFolderWhenAndroidMediaIsMissing() throws Exception {
        // With the business app chosen and only old-folder files present, the business files are
        // read from there. The regular app's w.mp4 stays out, so Images shows one row and Videos
        // two.
        setApp("WhatsAppBusiness");
        touch(statuses(true, false), "b1.jpg", 1);
        touch(statuses(true, false), "b2.mp4", 1);
        touch(statuses(true, false), "b3.gif", 2);
        touch(statuses(false, false), "w.mp4", 1);

        StatusSaverPagerActivity pager = openPager();
        page(pager, PicturesOnlyFragment.class, 1);
        pager.videosTab.performClick();
        VideosOnlyFragment videos = page(pager, VideosOnlyFragment.class, 2);
        MediaAdapter adapter = (MediaAdapter) list(videos).getAdapter();
        // b2.mp4 is one minute old against b3.gif's two, so it leads the Videos list.
        assertEquals("b2.mp4", adapter.getImgArr().get(0).fileName);
        // The tile's play icon shows for videos.
        assertEquals(View.VISIBLE, row(videos, 0).findViewById(R.id.play_image_view).getVisibility());
    }

    @Test
    public void videosTabGoToOpensWhatsAppAndRefreshes() throws Exception {
        // Both packages are installed with launcher activities, and Go To must still launch the
        // regular one, not the business package, when no app has been chosen.
        install("com.whatsapp");
        install("com.whatsapp.w4b");
        StatusSaverPagerActivity pager = openPager();
        pager.videosTab.performClick();
        VideosOnlyFragment videos = page(pager, VideosOnlyFragment.class, 0);
        // Go To is clicked only after the page's ads container turns visible.
        waitFor(() -> videos.requireView().findViewById(R.id.adsContainer).getVisibility() == View.VISIBLE);

        videos.requireView().findViewById(R.id.openWhatsApp).performClick();
        Intent launch = shadowOf(pager).getNextStartedActivity();
        assertEquals("com.whatsapp", launch.getComponent().getPackageName());
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));

        // No Android/media folder exists in this test, so the late file goes in the old folder,
        // and the refresh must list it.
        touch(statuses(false, false), "late.mp4", 0);
        pullToRefresh(videos);
        waitFor(() -> count(videos) == 1);
    }
}
