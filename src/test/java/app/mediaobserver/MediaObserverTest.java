/*
 * Checks the folder observers by calling onEvent directly with FileObserver codes, without waiting
 * for real file-system events. A MOVED_TO copies the new file into StatusSaver/Media, and a later
 * DELETE keeps that copy in Deleted or DeletedBusiness. The static isWhatsAppMessage flag is set
 * before each observer is built. The business test shows its value at construction picks the
 * target folder. The last test posts notifications to the listener and fetches the observer the
 * listener creates.
 */
package app.mediaobserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.os.FileObserver;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.pelvavex.status.downloader.utils.NotificationListenerClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

import java.lang.reflect.Field;

import app.deleted.audio.DeletedVoiceFragment;
import app.media.MediaTestBase;
import app.statussaver.MediaFolderObserver;
import app.statussaver.NoMediaFolderObserver;

/** The folder observers back up new media and keep deleted media per app. */
@RunWith(RobolectricTestRunner.class)
public class MediaObserverTest extends MediaTestBase {

    @Test
    public void whatsAppImageIsMirroredThenKeptInDeleted() throws Exception {
        // The flag is true before construction, so deletions from this observer go to Deleted.
        NotificationListenerClass.isWhatsAppMessage = true;
        File images = new File(repo.getWhatsAppImagesPath());
        File original = touch(images, "IMG-1.png");
        MediaFolderObserver observer = new MediaFolderObserver(app, images.getPath());

        // MOVED_TO stands in for the app moving a finished file into the folder, which makes the
        // observer mirror it into Media.
        observer.onEvent(FileObserver.MOVED_TO, "IMG-1.png");
        assertTrue(storage("StatusSaver/Media/IMG-1.png").exists());

        // The original is removed before DELETE is sent, so the kept file must come from the
        // mirror.
        original.delete();
        observer.onEvent(FileObserver.DELETE, "IMG-1.png");
        File kept = storage("StatusSaver/Deleted/IMG-1.png");
        assertTrue(kept.exists());
        // deletedPath records where the last deleted file was kept.
        assertEquals(kept.toString(), NotificationListenerClass.deletedPath);

        // The deleted copy is what the WhatsApp Images tab lists.
        assertEquals("IMG-1.png", repo.getDeletedImages().iterator().next().fileName);
    }

    @Test
    public void businessDeletionsGoToDeletedBusiness() throws Exception {
        // A Business notification came last when these observers were made.
        NotificationListenerClass.isWhatsAppMessage = false;
        // The voice observer watches a single week folder, 202401.
        File voice = new File(repo.getBusinessVoiceNotesPath(), "202401");
        File note = touch(voice, "PTT-1.opus");
        NoMediaFolderObserver voiceObserver = new NoMediaFolderObserver(voice.getPath());
        File docs = new File(repo.getBusinessDocumentsPath());
        File doc = touch(docs, "report.pdf");
        MediaFolderObserver docObserver = new MediaFolderObserver(app, docs.getPath());
        // A later WhatsApp notification does not change where these observers keep deletions.
        NotificationListenerClass.isWhatsAppMessage = true;

        voiceObserver.onEvent(FileObserver.MOVED_TO, "PTT-1.opus");
        docObserver.onEvent(FileObserver.MOVED_TO, "report.pdf");
        note.delete();
        doc.delete();
        voiceObserver.onEvent(FileObserver.DELETE, "PTT-1.opus");
        docObserver.onEvent(FileObserver.DELETE, "report.pdf");

        assertTrue(storage("StatusSaver/DeletedBusiness/PTT-1.opus").exists());
        assertTrue(storage("StatusSaver/DeletedBusiness/report.pdf").exists());
        // Nothing may land in the default Deleted folder.
        assertFalse(storage("StatusSaver/Deleted/PTT-1.opus").exists());
        // After the switch the repository lists DeletedBusiness, so one note and one document are
        // expected.
        setApp("WhatsAppBusiness");
        assertEquals(1, repo.getDeletedVoiceNotes().size());
        assertEquals(1, repo.getDeletedDocuments().size());
    }

    @Test
    public void deletingAFileNeverMirroredKeepsNothing() {
        // The static is reset so that a value left by an earlier test cannot satisfy the last
        // assertion.
        NotificationListenerClass.deletedPath = "";
        MediaFolderObserver observer = new MediaFolderObserver(app, repo.getWhatsAppVideoPath());
        // This video was never mirrored, so there is nothing to keep and deletedPath stays empty.
        observer.onEvent(FileObserver.DELETE, "VID-9.mp4");
        assertFalse(storage("StatusSaver/Deleted/VID-9.mp4").exists());
        assertEquals("", NotificationListenerClass.deletedPath);
    }

    /**
     * Voice notes live in one folder a week beside a .nomedia file; a voice-note notification
     * watches the newest week, whatever order the file system lists them in.
     */
    @Test
    public void voiceNoteDeletedFromTheNewestWeekShowsInTheVoiceTab() throws Exception {
        // Only create() is run; notifications are then handed to the service by hand.
        ServiceController<NotificationListenerClass> listener = Robolectric.buildService(NotificationListenerClass.class).create();
        // The observer the listener builds is private, so reflection is used to reach it.
        Field observerField = NotificationListenerClass.class.getDeclaredField("noMediaObserver");
        observerField.setAccessible(true);
        // Each row holds a package name, that app's voice-notes root, and the name passed to
        // setApp and used in the note's file name.
        String[][] apps = {{"com.whatsapp", repo.getWhatsAppVoiceNotesPath(), "WhatsApp"},
                {"com.whatsapp.w4b", repo.getBusinessVoiceNotesPath(), "WhatsAppBusiness"}};
        for (String[] each : apps) {
            File weeks = new File(each[1]);
            touch(weeks, ".nomedia");
            // %02d pads the week, so week 3 gives 202403; 202415 is the newest of the 15 folders.
            for (int week = 1; week <= 15; week++) new File(weeks, String.format("2024%02d", week)).mkdirs();
            Notification notification = new Notification.Builder(app, "chats")
                    .setSmallIcon(android.R.drawable.ic_dialog_info).build();
            notification.extras.putCharSequence(Notification.EXTRA_TITLE, "Alice");
            notification.extras.putCharSequence(Notification.EXTRA_TEXT, "\uD83C\uDFA4 Voice message (0:05)");
            // The notification's package name decides which app's voice folder the listener starts
            // watching.
            listener.get().onNotificationPosted(new StatusBarNotification(each[0], each[0], 1, "Alice", 1000, 0,
                    notification, Process.myUserHandle(), null, System.currentTimeMillis()));
            // The field is read again after each post, since each notification can leave a
            // different observer there.
            NoMediaFolderObserver observer = (NoMediaFolderObserver) observerField.get(listener.get());

            // The recorder moves the note into this week's folder, and the sender later deletes it.
            File note = touch(new File(weeks, "202415"), "PTT-" + each[2] + ".opus");
            observer.onEvent(FileObserver.MOVED_TO, note.getName());
            note.delete();
            observer.onEvent(FileObserver.DELETE, note.getName());
            // The observer is stopped before the loop moves on to the next app.
            observer.stopWatching();

            // The screen is opened again for each app, so the voice page reads that app's deleted
            // folder.
            setApp(each[2]);
            openMedia();
            DeletedVoiceFragment voice = page(2, DeletedVoiceFragment.class, 1);
            assertEquals(1, count(voice));
        }
        listener.destroy();
    }
}
