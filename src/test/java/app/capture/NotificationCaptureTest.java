/*
 * Passes StatusBarNotification objects to NotificationListenerClass directly and checks three
 * results: rows in the Room database read through DeletedUserDao, local broadcasts with action
 * MESSAGE_INTENT caught by the spy receiver, and the notifications or files the service produces.
 * Each post runs the main looper so that the work the service queued there takes place. Database
 * and file work ends on other threads, so rows and waitFor poll for it. As the tests assert,
 * package com.whatsapp is stored under type WhatsApp and com.whatsapp.w4b under WhatsAppBusiness.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.status.downloader.activities.ChatActivity;

import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase;
import com.pelvavex.status.downloader.utils.NotificationListenerClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Callable;

import app.deleteduser.db.DeletedUserDao;
import app.deleteduser.db.DeletedUserModel;
import app.statussaver.StatusFileRepository;
import statussaver.status.downloader.statusdownloader2020.R;

/** The notification listener service capturing WhatsApp messages into the Room database. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCaptureTest {
    private Application app;
    private ServiceController<NotificationListenerClass> controller;
    private DeletedUserDao dao;
    private final List<Intent> broadcasts = new ArrayList<>();
    /**
     * Collects every intent the listener broadcasts locally, so a test can count how many texts
     * the service accepted as messages.
     */
    private final BroadcastReceiver spy = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent);
        }
    };
    /**
     * Starts at 10 and goes up by one with each post, so every notification the tests build has
     * its own id.
     */
    private int id = 10;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Only create is called. The tests call onNotificationPosted themselves, without binding
        // the listener to the system.
        controller = Robolectric.buildService(NotificationListenerClass.class).create();
        dao = AppDeletedDatabase.getInstance(app).deletedUserDao();
        // Registered before any post so that no broadcast is missed, and removed in tearDown.
        LocalBroadcastManager.getInstance(app).registerReceiver(spy, new IntentFilter("MESSAGE_INTENT"));
    }

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(spy);
        controller.destroy();
    }

    private void post(String pkg, String title, CharSequence text) {
        // The notification goes on channel chats; the title and text are put into its extras under
        // EXTRA_TITLE and EXTRA_TEXT.
        Notification notification = new Notification.Builder(app, "chats")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
        // In order, the arguments are: package and op package, the next id, the title as tag, uid
        // 1000, initial pid 0, the notification, the current user, no group key, and the current
        // time.
        controller.get().onNotificationPosted(new StatusBarNotification(pkg, pkg, id++, title, 1000, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        // Runs what the service queued on the main looper, such as the local broadcast or a
        // recovery notification.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Room refuses the main thread, so the DAO is read on another one until count rows are there. */
    private List<DeletedUserModel> rows(String name, String type, int count) throws Exception {
        List<DeletedUserModel> found = null;
        // Polls up to 100 times with 50 ms between tries, about five seconds in all. It returns
        // the last read even when it holds fewer than count rows, and the caller's assertion then
        // reports the shortfall.
        for (int i = 0; i < 100; i++) {
            // Each read runs off the main thread through await.
            found = await(() -> dao.getUsersByNameAndApp(name, type));
            if (found.size() >= count) break;
            Thread.sleep(50);
        }
        return found;
    }

    private static <T> T await(Callable<T> call) throws Exception {
        // A new single-thread executor is made for every call. get blocks, and wraps any failure
        // of the query in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static boolean waitFor(File file) throws InterruptedException {
        // Uses the same budget as rows, 100 tries 50 ms apart. It returns false if the file has
        // not appeared by then.
        for (int i = 0; i < 100 && !file.exists(); i++) Thread.sleep(50);
        return file.exists();
    }

    @Test
    public void whatsAppMessageIsStoredForItsChatAndApp() throws Exception {
        post("com.whatsapp", "Alice", "Hello there");

        List<DeletedUserModel> stored = rows("Alice", "WhatsApp", 1);
        assertEquals(1, stored.size());
        assertEquals("Hello there", stored.get(0).deletedUserMessage);
        // isMediaDeleted 0 marks an ordinary message; the recovery test expects 1.
        assertEquals(0, stored.get(0).isMediaDeleted);
        assertTrue(stored.get(0).deletedUserTime.length() > 0);
        List<DeletedUserModel> chats = await(() -> dao.getDeletedUsers("WhatsApp"));
        boolean listed = false;
        for (DeletedUserModel chat : chats) listed |= "Alice".equals(chat.deletedUserName);
        assertTrue(listed);
        // The same name under the other type has no rows, which shows the type is stored with each
        // message.
        assertEquals(0, await(() -> dao.getUsersByNameAndApp("Alice", "WhatsAppBusiness")).size());
    }

    @Test
    public void businessMessageIsStoredUnderBusinessType() throws Exception {
        post("com.whatsapp.w4b", "Shop Bob", "Order ready");

        List<DeletedUserModel> stored = rows("Shop Bob", "WhatsAppBusiness", 1);
        assertEquals(1, stored.size());
        assertEquals("Order ready", stored.get(0).deletedUserMessage);
        assertEquals(0, await(() -> dao.getUsersByNameAndApp("Shop Bob", "WhatsApp")).size());
    }

    @Test
    public void deletedMessageIsRecoveredAndStoredMarkedDeleted() throws Exception {
        post("com.whatsapp", "Carol", "Meet at six");
        // The second text stands for a deletion notice. The asserts expect a notification with id
        // 0 titled Message Recovered that shows the chat name and the earlier message.
        post("com.whatsapp", "Carol", "This message was deleted");

        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        assertEquals("Message Recovered", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Carol : Meet at six", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Waits for two rows, the original and the recovered copy. Their order is not assumed, so
        // the recovered row is picked by its flag.
        List<DeletedUserModel> stored = rows("Carol", "WhatsApp", 2);
        assertEquals(2, stored.size());
        DeletedUserModel recovered = stored.get(0).isMediaDeleted == 1 ? stored.get(0) : stored.get(1);
        assertEquals(1, recovered.isMediaDeleted);
        assertEquals("Meet at six", recovered.deletedUserMessage);
    }

    @Test
    public void photoLabelStartsWatchingTheImagesFolder() throws Exception {
        File images = new File(new StatusFileRepository(app).getWhatsAppImagesPath());
        File media = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Media");
        // Both folders are created when missing. The assert fails if either can be neither found
        // nor made.
        assertTrue((images.isDirectory() || images.mkdirs()) && (media.isDirectory() || media.mkdirs()));
        File picture = new File(images, "IMG-1.jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        // Puts a file with the same name under StatusSaver/Media; the asserts below expect a copy
        // to reach StatusSaver/Deleted.
        Files.write(new File(media, "IMG-1.jpg").toPath(), new byte[] {1, 2, 3});

        // The photo label is posted first, and then the picture is removed from the images folder.
        post("com.whatsapp", "Dave", "\uD83D\uDCF7 Photo");
        assertTrue(picture.delete());

        File kept = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Deleted/IMG-1.jpg");
        // The copy under StatusSaver/Deleted appears without the main looper being run, so it is
        // polled for.
        assertTrue(waitFor(kept));
    }

    /** WhatsApp posts styled (Spanned) texts; and call/summary texts on a known chat are no message. */
    @Test
    public void spannedTextIsCapturedAndIgnoredTextsOfKnownChatAreNot() throws Exception {
        post("com.whatsapp", "Erin", new SpannableString("Styled hello"));
        // Erin is a known chat once the first post is in, so this call text and the summary text
        // after it must give neither a broadcast nor a row.
        post("com.whatsapp", "Erin", "Incoming voice call");
        post("com.whatsapp", "Erin", "3 new messages");

        assertEquals(1, broadcasts.size());
        // The spanned text arrives in the TEXT extra as a plain String.
        assertEquals("Styled hello", broadcasts.get(0).getStringExtra("TEXT"));
        assertEquals(1, rows("Erin", "WhatsApp", 1).size());
    }

    /** A burst of messages is stored, and shown on the chat screen, in the order it arrived. */
    @Test
    public void burstOfMessagesIsStoredAndShownInArrivalOrder() throws Exception {
        List<String> sent = new ArrayList<>();
        // Twelve posts in a row, each also run on the main looper, with the expected order
        // recorded in sent.
        for (int i = 1; i <= 12; i++) {
            sent.add("msg " + i);
            post("com.whatsapp", "Finn", "msg " + i);
        }
        List<String> stored = new ArrayList<>();
        // Waits for all twelve rows; the comparison then checks that the DAO returns them in
        // arrival order.
        for (DeletedUserModel row : rows("Finn", "WhatsApp", 12)) stored.add(row.deletedUserMessage);
        assertEquals(sent, stored);

        Intent open = new Intent(app, ChatActivity.class).putExtra("EXTRA_USER_NAME", "Finn");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        RecyclerView messages = chat.findViewById(R.id.imagesRecycler);
        // Waits for the chat screen's load to set the adapter, up to 100 turns. Each turn sleeps
        // 20 ms for background work and then moves the looper 100 ms so the result can be posted.
        for (int i = 0; i < 100 && messages.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A 20000-pixel-tall layout gives all twelve rows view holders.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        messages.measure(0, 0);
        messages.layout(0, 0, 1000, 20000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < messages.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) messages.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.message_body)).getText().toString());
        }
        assertEquals(sent, shown);
    }
}
