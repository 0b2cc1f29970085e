/*
 * Drives each of the five pages of the deleted-media screen from files seeded on disk. Each test
 * seeds files with touch into the default or Business deleted folder and calls openMedia. page
 * then waits until the page lists the expected number of rows. The row's click, play icon or long
 * press is exercised next, or the shared selectAllAndDelete flow, and the test checks what is left
 * on disk. File types are mixed so that row counts also prove filtering: the images page lists 3
 * of a.jpg, b.png, c.webp and v.mp4, and only v.mp4 survives delete-all.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.pelvavex.status.downloader.activities.StatusMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;

import app.adapter.DocumentAdapter;
import app.deleted.audio.DeletedAudioFragment;
import app.deleted.audio.DeletedDocumentsFragment;
import app.deleted.audio.DeletedImagesFragment;
import app.deleted.audio.DeletedVideosFragment;
import app.deleted.audio.DeletedVoiceFragment;
import statussaver.status.downloader.statusdownloader2020.R;

/** Each deleted-media tab lists its files for the chosen app, opens or plays, deletes. */
@RunWith(RobolectricTestRunner.class)
public class DeletedMediaListsTest extends MediaTestBase {

    @Test
    public void imagesOpenSelectDeleteAndRefreshForBusiness() throws Exception {
        // The mp4 is seeded so that the images count of 3 shows videos are filtered out, and the
        // later folder check shows delete-all removes only listed rows.
        for (String name : new String[]{"a.jpg", "b.png", "c.webp", "v.mp4"}) touch(deleted(), name);
        // The Business file sits in its own folder, so it must not be counted until the app is
        // switched.
        touch(deletedBusiness(), "biz.jpg");
        openMedia();
        DeletedImagesFragment images = page(0, DeletedImagesFragment.class, 3);

        row(images, 0).performClick();
        // getNextStartedActivity pops the intent the shadow recorded when the row click started
        // the viewer.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusMediaActivity.class.getName(), open.getComponent().getClassName());
        // The extra must name a file that really exists, not just any path string.
        assertTrue(new File(open.getStringExtra("EXTRA_COMPLETE_PATH")).exists());

        // Deleting happens before the switch, so the Business folder is still untouched when it is
        // counted afterwards.
        selectAllAndDelete(images, row(images, 0));
        assertArrayEquals(new String[]{"v.mp4"}, deleted().list());
        assertEquals(0, count(images));

        // The page already on screen must re-read from the Business folder after the switch and
        // the pull. waitFor polls instead of asserting at once, so that the reload has time to
        // land.
        setApp("WhatsAppBusiness");
        pullToRefresh(images);
        waitFor(() -> count(images) == 1);
    }

    @Test
    public void imagesListEveryFileOfALongScan() throws Exception {
        // 2000 files make the long scan the test name refers to; page then demands that every one
        // is listed.
        for (int i = 0; i < 2000; i++) touch(deleted(), i + ".jpg");
        openMedia();
        secondPasses();
        page(0, DeletedImagesFragment.class, 2000);
    }

    @Test
    public void videosSelectDeleteAndRefreshForBusiness() throws Exception {
        // A count of 2 means a.mp4 and b.gif are listed as videos and i.jpg is not; the folder
        // check afterwards confirms that only i.jpg remains.
        for (String name : new String[]{"a.mp4", "b.gif", "i.jpg"}) touch(deleted(), name);
        touch(deletedBusiness(), "biz.mp4");
        openMedia();
        DeletedVideosFragment videos = page(1, DeletedVideosFragment.class, 2);

        selectAllAndDelete(videos, row(videos, 0));
        assertArrayEquals(new String[]{"i.jpg"}, deleted().list());

        setApp("WhatsAppBusiness");
        pullToRefresh(videos);
        // The condition also waits for the refresh spinner to stop, so the pull-to-refresh cycle
        // has finished, and a matching count alone is not enough.
        waitFor(() -> count(videos) == 1 && !videos.requireView().<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>findViewById(R.id.swiperefresh).isRefreshing());
    }

    @Test
    public void videosListEveryFileOfALongScan() throws Exception {
        for (int i = 0; i < 2000; i++) touch(deleted(), i + ".mp4");
        openMedia();
        secondPasses();
        page(1, DeletedVideosFragment.class, 2000);
    }

    @Test
    public void voiceNotesPlayAndDelete() throws Exception {
        // song.mp3 is seeded beside the two PTT notes; a count of 2 shows it is kept off the voice
        // page.
        for (String name : new String[]{"PTT-1.opus", "PTT-2.opus", "song.mp3"}) touch(deleted(), name);
        openMedia();
        DeletedVoiceFragment voice = page(2, DeletedVoiceFragment.class, 2);

        View row = row(voice, 0);
        row.findViewById(R.id.playIcon).performClick();
        assertTrue(voice.mediaPlayer.isPlaying());
        // 65000 is the duration that MediaTestBase.setUpMedia makes every shadow player report, so
        // the seek bar's maximum equals the duration in milliseconds.
        assertEquals(65000, row.<SeekBar>findViewById(R.id.seekBar).getMax());
        // A second click on the same icon pauses the same player.
        row.findViewById(R.id.playIcon).performClick();
        assertFalse(voice.mediaPlayer.isPlaying());

        // On this page the long press goes to the row's cardPlayer view rather than the row
        // itself.
        selectAllAndDelete(voice, row.findViewById(R.id.cardPlayer));
        assertArrayEquals(new String[]{"song.mp3"}, deleted().list());
        assertEquals(0, count(voice));
    }

    @Test
    public void audioPlaysAndDeletesForBusiness() throws Exception {
        // The app is switched before openMedia, so the first load already reads the Business
        // folder.
        setApp("WhatsAppBusiness");
        // PTT-3.opus is a voice note, so the audio page lists 2 rows and the opus file survives
        // delete-all.
        for (String name : new String[]{"m1.mp3", "m2.m4a", "PTT-3.opus"}) touch(deletedBusiness(), name);
        // wa.mp3 in the default folder checks that deleting on the Business list leaves the other
        // folder alone.
        touch(deleted(), "wa.mp3");
        openMedia();
        DeletedAudioFragment audio = page(3, DeletedAudioFragment.class, 2);

        // Row 1 is used so that playing is checked on a row other than the first.
        View row = row(audio, 1);
        row.findViewById(R.id.playIcon).performClick();
        assertTrue(audio.mediaPlayer.isPlaying());

        selectAllAndDelete(audio, row.findViewById(R.id.cardPlayer));
        assertArrayEquals(new String[]{"PTT-3.opus"}, deletedBusiness().list());
        assertTrue(new File(deleted(), "wa.mp3").exists());
    }

    @Test
    public void audioListsEveryFileOfALongScan() throws Exception {
        for (int i = 0; i < 2000; i++) touch(deleted(), i + ".mp3");
        openMedia();
        // Unlike the image and video scans, the audio page is made current before secondPasses
        // runs.
        media.viewPager.setCurrentItem(3, false);
        secondPasses();
        page(3, DeletedAudioFragment.class, 2000);
    }

    @Test
    public void audioDeleteCancelledKeepsTheRows() throws Exception {
        for (String name : new String[]{"m1.mp3", "m2.m4a"}) touch(deleted(), name);
        openMedia();
        DeletedAudioFragment audio = page(3, DeletedAudioFragment.class, 2);
        // These are the steps of selectAllAndDelete, except that the dialog is answered with its
        // negative button.
        row(audio, 0).findViewById(R.id.cardPlayer).performLongClick();
        audio.requireView().findViewById(R.id.checkAll).performClick();
        audio.requireView().findViewById(R.id.deleteImage).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Both rows must come back and both files stay on disk.
        waitFor(() -> count(audio) == 2);
        assertEquals(2, deleted().list().length);
    }

    @Test
    public void audioThatCannotBeOpenedIsNotShownPlaying() throws Exception {
        File gone = touch(deleted(), "gone.mp3");
        openMedia();
        DeletedAudioFragment audio = page(3, DeletedAudioFragment.class, 1);
        ImageView play = row(audio, 0).findViewById(R.id.playIcon);
        // The file is removed after the list was shown, so the player cannot open it.
        gone.delete();
        // The shadow player does not look at the disk, so a failure to open this path has to be
        // registered for it explicitly.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone.getAbsolutePath()), new FileNotFoundException(gone.getPath()));
        play.performClick();
        // The icon must still come from the play-arrow drawable, meaning the row was not switched
        // to a playing look.
        assertEquals(R.drawable.ic_baseline_play_arrow_24, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void audioPlayerIsReleasedWhenTheScreenCloses() throws Exception {
        touch(deleted(), "m.mp3");
        openMedia();
        DeletedAudioFragment audio = page(3, DeletedAudioFragment.class, 1);
        row(audio, 0).findViewById(R.id.playIcon).performClick();
        // Driving the activity through pause, stop and destroy must leave the page's player in the
        // shadow's END state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio.mediaPlayer).getState());
    }

    @Test
    public void documentsOpenInAnotherAppDeleteAndRefresh() throws Exception {
        // i.jpg is not a document, so 3 rows are expected and it survives delete-all.
        for (String name : new String[]{"d1.pdf", "d2.docx", "d3.txt", "i.jpg"}) touch(deleted(), name);
        touch(deletedBusiness(), "biz.pdf");
        openMedia();
        DeletedDocumentsFragment docs = page(4, DeletedDocumentsFragment.class, 3);

        row(docs, 0).findViewById(R.id.cardDoc).performClick();
        // The document viewer intent is read from the application's shadow, not the activity's as
        // in the image test.
        Intent view = shadowOf(app).getNextStartedActivity();
        // The first row's file name is read from the adapter, so the check does not depend on list
        // order.
        String name = ((DocumentAdapter) list(docs).getAdapter()).savedImages.get(0).fileName;
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://" + app.getPackageName() + ".provider/external/StatusSaver/Deleted/" + name, view.getData().toString());
        // The read-grant flag must be set so the receiving app can open the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(view.getType() != null);

        selectAllAndDelete(docs, row(docs, 0).findViewById(R.id.cardDoc));
        assertArrayEquals(new String[]{"i.jpg"}, deleted().list());

        setApp("WhatsAppBusiness");
        pullToRefresh(docs);
        waitFor(() -> count(docs) == 1);
    }
}
