/*
 * Tests the deleted-messages screens against rows that NotificationReceiverClass.onReceive writes
 * into the Room database: DeletedModule with its chats and media fragments, the WhatsApp and
 * business chat-list pages, and ChatActivity. store hands the receiver one intent and waits until
 * the row count for that name and type grows. await runs DAO calls on a fresh thread. waitFor
 * takes short sleeps between runs of the main looper, so that background loads can post their
 * results. row lays a RecyclerView out so view holders exist before they are read or clicked, and
 * confirm presses the positive button of the latest dialog.
 */
package app.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.deleted.audio.DeletedBusinessFragment;
import app.deleted.audio.WhatsAppChatFragment;
import app.deleteduser.db.DeletedUserDao;
import app.deleteduser.db.DeletedUserModel;
import app.status.tabs.DeletedChatsFragment;
import app.status.tabs.MediaFragment;

import com.pelvavex.status.downloader.activities.ChatActivity;
import com.pelvavex.status.downloader.deletedmodule.DeletedModule;
import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase;
import com.pelvavex.status.downloader.utils.NotificationReceiverClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import statussaver.status.downloader.statusdownloader2020.R;

/** The deleted-messages screens over rows stored by the capture receiver. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    private Application app;
    private DeletedUserDao dao;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dao = AppDeletedDatabase.getInstance(app).deletedUserDao();
        // Clears before each test as well as after, so rows left by any earlier test cannot enter
        // counts or lists.
        clear();
    }

    /** The database instance outlives each test's application: start and leave it empty. */
    @After
    public void clear() throws Exception {
        // clearAllTables runs through await because Room rejects it on the main thread.
        await(() -> {
            AppDeletedDatabase.getInstance(app).clearAllTables();
            return null;
        });
    }

    /** Stores one message the way the notification listener's broadcast does. */
    private void store(String title, String text, int deleted, String type) throws Exception {
        // The count is taken before the broadcast, so the wait below ends when this insert lands
        // even if the name already has rows. For example, the second Alice store waits for a count
        // above 1.
        int before = await(() -> dao.getUsersByNameAndApp(title, type)).size();
        // TITLE is the chat name and TEXT the message. DELETED is 1 for a recovered message and 0
        // otherwise, PATH is empty for plain text, and TYPE is WhatsApp or WhatsAppBusiness.
        Intent intent = new Intent("MESSAGE_INTENT").putExtra("TITLE", title).putExtra("TEXT", text)
                .putExtra("DELETED", deleted).putExtra("PATH", "").putExtra("TYPE", type);
        // Called directly rather than through a broadcast, so no receiver has to be registered.
        new NotificationReceiverClass().onReceive(app, intent);
        waitFor(() -> count(title, type) > before);
    }

    /**
     * Turns await's checked exception into a RuntimeException, so count can be used inside a
     * BooleanSupplier lambda.
     */
    private int count(String title, String type) {
        try {
            return await(() -> dao.getUsersByNameAndApp(title, type)).size();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Room refuses the main thread. */
    private static <T> T await(Callable<T> call) throws Exception {
        // Uses a fresh executor on every call. get blocks the test thread and delivers the result
        // or the wrapped failure.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Runs the main looper (and its delays) while IO work finishes, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 turns. Each sleeps 10 ms of real time for IO threads and then runs 100 ms of
        // fake looper time for delayed posts to the main thread. The final assert fails the test
        // if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static RecyclerView.Adapter<?> adapterOf(RecyclerView list) {
        return list.getAdapter();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1000 by 2000 creates view holders for the rows that
        // fit. Doing it again on every call picks up adapter changes since the last layout.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        // Runs the main-thread work that follows the click, such as updating the adapter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DeletedModule openModule() throws InterruptedException {
        // setup runs create, start and resume. The idle that follows commits pending fragment
        // transactions and runs the work they posted.
        DeletedModule module = Robolectric.buildActivity(DeletedModule.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return module;
    }

    /** The pages live in the chats fragment's child FragmentManager. */
    private static <T extends Fragment> T page(DeletedModule module, Class<T> type) {
        // Looks one level down, at the children of each top-level fragment; a page hosted at any
        // other depth is not found.
        for (Fragment parent : module.getSupportFragmentManager().getFragments()) {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void moduleOpensOnChatsWithTwoPagesTabsSwitchAndBackCloses() throws Exception {
        DeletedModule module = openModule();
        // On opening, frameContainer holds the chats fragment.
        DeletedChatsFragment chats = (DeletedChatsFragment) module.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        assertNotNull(chats);
        ViewPager pager = chats.viewPager;
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(page(module, WhatsAppChatFragment.class) != null && page(module, DeletedBusinessFragment.class) != null);
        // A click on the business tab moves the pager to page 1 at once, without a looper run.
        chats.businessTab.performClick();
        assertEquals(1, pager.getCurrentItem());

        // The media and chats tabs replace the fragment in frameContainer; each idle lets that
        // transaction commit before the check.
        module.deletedMedia.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(module.getSupportFragmentManager().findFragmentById(R.id.frameContainer) instanceof MediaFragment);
        module.deletedChats.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(module.getSupportFragmentManager().findFragmentById(R.id.frameContainer) instanceof DeletedChatsFragment);

        module.imgBack.performClick();
        // The back button finishes the module instead of going to an earlier screen.
        assertTrue(module.isFinishing());
    }

    @Test
    public void tappingTheChatsTabAgainKeepsOnlyTheNewPages() throws Exception {
        store("Kim", "hi", 0, "WhatsApp");
        DeletedModule module = openModule();
        module.deletedChats.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int pages = 0;
        // Counts WhatsAppChatFragment instances at the top level and one level down. Exactly one
        // must exist after the second tap, so no earlier page is left behind next to the new one.
        for (Fragment f : module.getSupportFragmentManager().getFragments()) {
            if (f instanceof WhatsAppChatFragment) pages++;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof WhatsAppChatFragment) pages++;
            }
        }
        assertEquals(1, pages);
        RecyclerView list = page(module, WhatsAppChatFragment.class).recyclerView;
        waitFor(() -> list.getAdapter() != null);
        // Kim's row still shows on the page that remains.
        assertEquals("Kim", text(row(list, 0), R.id.name));
    }

    @Test
    public void whatsAppPageListsOneRowPerChatWithItsLatestMessage() throws Exception {
        // Alice has two messages, Bob one, and Carol only a business one. The page must show one
        // row per name and leave Carol out.
        store("Alice", "first", 0, "WhatsApp");
        store("Alice", "latest", 1, "WhatsApp");
        store("Bob", "hello", 0, "WhatsApp");
        store("Carol", "business only", 0, "WhatsAppBusiness");

        DeletedModule module = openModule();
        RecyclerView list = page(module, WhatsAppChatFragment.class).recyclerView;
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, adapterOf(list).getItemCount());
        // Bob, stored last, comes first. Alice's row shows her latest text in tvt.
        assertEquals("Bob", text(row(list, 0), R.id.name));
        assertEquals("Alice", text(row(list, 1), R.id.name));
        assertEquals("latest", text(row(list, 1), R.id.tvt));
        // The time text is only checked for being non-empty, because it depends on when the row
        // was stored.
        assertTrue(text(row(list, 1), R.id.times).length() > 0);
    }

    @Test
    public void businessPageListsOnlyBusinessChats() throws Exception {
        store("Carol", "business hello", 0, "WhatsAppBusiness");
        store("Alice", "whatsapp only", 0, "WhatsApp");

        DeletedModule module = openModule();
        RecyclerView list = page(module, DeletedBusinessFragment.class).businessRecyclerView;
        waitFor(() -> list.getAdapter() != null);
        // Alice's WhatsApp row must not appear on the business page.
        assertEquals(1, adapterOf(list).getItemCount());
        assertEquals("Carol", text(row(list, 0), R.id.name));
        assertEquals("business hello", text(row(list, 0), R.id.tvt));
    }

    @Test
    public void selectedChatsAreDeletedFromScreenAndDatabase() throws Exception {
        store("Alice", "a", 0, "WhatsApp");
        store("Bob", "b", 0, "WhatsApp");
        store("Dan", "d", 0, "WhatsApp");
        store("Carol", "c", 0, "WhatsAppBusiness");

        DeletedModule module = openModule();
        WhatsAppChatFragment whatsApp = page(module, WhatsAppChatFragment.class);
        RecyclerView list = whatsApp.recyclerView;
        waitFor(() -> list.getAdapter() != null);
        // Dan, Bob, Alice: long-press Dan, tap Bob, tap Dan again to unselect him
        row(list, 0).findViewById(R.id.cardView1).performLongClick();
        // The long press selected Dan and brought up the delete bar.
        assertEquals(View.VISIBLE, whatsApp.relativeLayoutDeleted.getVisibility());
        row(list, 1).findViewById(R.id.cardView1).performClick();
        row(list, 0).findViewById(R.id.cardView1).performClick();
        whatsApp.deleteImage.performClick();
        confirm();
        // The adapter drops Bob's row as soon as the dialog is confirmed. Removal from the
        // database finishes later, so the Bob count is waited on, while Dan and Alice each keep
        // their row.
        assertEquals(2, adapterOf(list).getItemCount());
        assertEquals(View.GONE, whatsApp.relativeLayoutDeleted.getVisibility());
        waitFor(() -> count("Bob", "WhatsApp") == 0);
        assertEquals(1, count("Dan", "WhatsApp"));
        assertEquals(1, count("Alice", "WhatsApp"));

        // Business page: select all, then delete
        DeletedBusinessFragment business = page(module, DeletedBusinessFragment.class);
        RecyclerView businessList = business.businessRecyclerView;
        waitFor(() -> businessList.getAdapter() != null);
        // Selection begins with a long press, as on the WhatsApp page, and then the select-all box
        // marks every row.
        row(businessList, 0).findViewById(R.id.cardView1).performLongClick();
        business.selectAllCheckBox.setChecked(true);
        business.deleteDataImage.performClick();
        confirm();
        // Carol was the only business chat, so the list is empty right away, and her rows leave
        // the database later.
        assertEquals(0, adapterOf(businessList).getItemCount());
        waitFor(() -> count("Carol", "WhatsAppBusiness") == 0);
    }

    @Test
    public void tapOnChatOpensItsMessagesOldestFirstWithRecoveredOnesMarked() throws Exception {
        // Carol has a WhatsApp row too, and it must not show when her business chat is opened.
        store("Carol", "whatsapp text", 0, "WhatsApp");
        store("Carol", "old", 0, "WhatsAppBusiness");
        store("Carol", "recovered", 1, "WhatsAppBusiness");

        DeletedModule module = openModule();
        RecyclerView chatList = page(module, DeletedBusinessFragment.class).businessRecyclerView;
        waitFor(() -> chatList.getAdapter() != null);
        row(chatList, 0).findViewById(R.id.cardView1).performClick();
        // Tapping a chat starts ChatActivity with the chat name in EXTRA_USER_NAME; the captured
        // intent is then used to build that activity.
        Intent started = shadowOf(module).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Carol", started.getStringExtra("EXTRA_USER_NAME"));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        RecyclerView messages = chat.findViewById(R.id.imagesRecycler);
        waitFor(() -> messages.getAdapter() != null);
        // Only the two business messages are shown, oldest first.
        assertEquals(2, adapterOf(messages).getItemCount());
        assertEquals("old", text(row(messages, 0), R.id.message_body));
        // llContainer is hidden for the DELETED 0 message and visible for the DELETED 1 one, which
        // is how recovered messages are marked.
        assertEquals(View.GONE, row(messages, 0).findViewById(R.id.llContainer).getVisibility());
        assertEquals("recovered", text(row(messages, 1), R.id.message_body));
        assertEquals(View.VISIBLE, row(messages, 1).findViewById(R.id.llContainer).getVisibility());
        assertEquals("Carol", ((TextView) chat.findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void selectedMessagesAreDeletedFromChatScreenAndDatabase() throws Exception {
        store("Eve", "keep", 0, "WhatsApp");
        store("Eve", "drop", 1, "WhatsApp");
        // The chat screen is opened directly rather than from a list page, so the app type it
        // reads from WhatsDeletedPref is stored first.
        app.getSharedPreferences("WhatsDeletedPref", 0).edit().putString("WhatsAppType", "WhatsApp").commit();

        Intent intent = new Intent(app, ChatActivity.class).putExtra("EXTRA_USER_NAME", "Eve");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView messages = chat.findViewById(R.id.imagesRecycler);
        waitFor(() -> messages.getAdapter() != null);
        // Long-pressing row 1, the drop message, selects it and shows the delete icon.
        row(messages, 1).findViewById(R.id.llParent).performLongClick();
        assertEquals(View.VISIBLE, chat.deleteImage.getVisibility());
        chat.deleteImage.performClick();
        confirm();
        // The adapter shrinks as soon as the dialog is confirmed; the database row goes later and
        // is waited on below.
        assertEquals(1, adapterOf(messages).getItemCount());
        assertEquals("keep", text(row(messages, 0), R.id.message_body));
        waitFor(() -> count("Eve", "WhatsApp") == 1);
        List<DeletedUserModel> left = await(() -> dao.getUsersByNameAndApp("Eve", "WhatsApp"));
        assertEquals("keep", left.get(0).deletedUserMessage);
    }

    @Test
    public void deletingARecoveredMessageLeavesTheNextOneUnmarked() throws Exception {
        // The first of the three messages is the recovered one, so after two deletions at row 0
        // only last remains, and it has DELETED 0.
        store("Jo", "recovered", 1, "WhatsApp");
        store("Jo", "plain", 0, "WhatsApp");
        store("Jo", "last", 0, "WhatsApp");
        app.getSharedPreferences("WhatsDeletedPref", 0).edit().putString("WhatsAppType", "WhatsApp").commit();
        Intent intent = new Intent(app, ChatActivity.class).putExtra("EXTRA_USER_NAME", "Jo");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView messages = chat.findViewById(R.id.imagesRecycler);
        waitFor(() -> messages.getAdapter() != null);
        for (int i = 0; i < 2; i++) {
            row(messages, 0).findViewById(R.id.llParent).performLongClick();
            chat.deleteImage.performClick();
            confirm();
            // A second of looper time lets delayed updates after each deletion run before the next
            // long press.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("last", text(row(messages, 0), R.id.message_body));
        // The row left behind shows the marker of its own DELETED value, 0, so llContainer stays
        // hidden.
        assertEquals(View.GONE, row(messages, 0).findViewById(R.id.llContainer).getVisibility());
    }

    @Test
    public void pullToRefreshShowsNewChatsAndHidesTheEmptyImage() throws Exception {
        DeletedModule module = openModule();
        WhatsAppChatFragment whatsApp = page(module, WhatsAppChatFragment.class);
        // The empty image appearing shows that the first, empty load has finished before Frank's
        // row is added.
        waitFor(() -> whatsApp.noMediaImage.getVisibility() == View.VISIBLE);
        store("Frank", "new", 0, "WhatsApp");

        // Calls the refresh listener directly instead of making a swipe gesture.
        new app.deleted.audio.WhatsAppRefreshListener(whatsApp).onRefresh();
        waitFor(() -> whatsApp.recyclerView.getAdapter() != null);
        assertEquals("Frank", text(row(whatsApp.recyclerView, 0), R.id.name));
        assertEquals(View.GONE, whatsApp.noMediaImage.getVisibility());
        // The refresh must end with the spinner stopped and the empty image hidden.
        assertTrue(!whatsApp.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void unselectingTheLastChatEndsSelection() throws Exception {
        store("Alice", "a", 0, "WhatsApp");
        DeletedModule module = openModule();
        WhatsAppChatFragment whatsApp = page(module, WhatsAppChatFragment.class);
        waitFor(() -> whatsApp.recyclerView.getAdapter() != null);
        View card = row(whatsApp.recyclerView, 0).findViewById(R.id.cardView1);
        // The long press selects the only chat, and the tap that follows unselects it. With
        // nothing selected the delete bar hides, and the next long press starts selection again.
        card.performLongClick();
        card.performClick();
        assertEquals(View.GONE, whatsApp.relativeLayoutDeleted.getVisibility());
        card.performLongClick();
        assertEquals(View.VISIBLE, whatsApp.relativeLayoutDeleted.getVisibility());
    }

    @Test
    public void deletingAChatLeavesTheSameNameInTheOtherApp() throws Exception {
        store("Gina", "whatsapp", 0, "WhatsApp");
        store("Gina", "business", 0, "WhatsAppBusiness");
        DeletedModule module = openModule();
        WhatsAppChatFragment whatsApp = page(module, WhatsAppChatFragment.class);
        waitFor(() -> whatsApp.recyclerView.getAdapter() != null);
        // Gina's WhatsApp row is the only row on this page.
        row(whatsApp.recyclerView, 0).findViewById(R.id.cardView1).performLongClick();
        whatsApp.deleteImage.performClick();
        confirm();
        waitFor(() -> count("Gina", "WhatsApp") == 0);
        // The deletion removes only the WhatsApp rows for the name; the business row with the same
        // name stays.
        assertEquals(1, count("Gina", "WhatsAppBusiness"));
    }

    @Test
    public void menuSwitchesTheChatScreenToBusinessMessages() throws Exception {
        store("Hal", "plain", 0, "WhatsApp");
        store("Hal", "from business", 0, "WhatsAppBusiness");
        app.getSharedPreferences("WhatsDeletedPref", 0).edit().putString("WhatsAppType", "WhatsApp").commit();
        Intent intent = new Intent(app, ChatActivity.class).putExtra("EXTRA_USER_NAME", "Hal");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView messages = chat.findViewById(R.id.imagesRecycler);
        waitFor(() -> messages.getAdapter() != null);
        assertEquals("plain", text(row(messages, 0), R.id.message_body));

        // The popup's item listener is called with the business item, standing for a tap on that
        // menu entry. After the dialog is confirmed, the screen starts a new ChatActivity.
        chat.menuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.whatsappbusiness));
        confirm();
        Intent restart = shadowOf(chat).getNextStartedActivity();
        // The new intent carries the same chat name.
        assertEquals("Hal", restart.getStringExtra("EXTRA_USER_NAME"));
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, restart).setup().get();
        RecyclerView business = again.findViewById(R.id.imagesRecycler);
        waitFor(() -> business.getAdapter() != null);
        // After the switch only Hal's business message is listed.
        assertEquals(1, adapterOf(business).getItemCount());
        assertEquals("from business", text(row(business, 0), R.id.message_body));
    }

    @Test
    public void afterSelectAllUnselectingOneChatKeepsTheOthersSelected() throws Exception {
        store("Alice", "a", 0, "WhatsApp");
        store("Bob", "b", 0, "WhatsApp");
        DeletedModule module = openModule();
        WhatsAppChatFragment whatsApp = page(module, WhatsAppChatFragment.class);
        waitFor(() -> whatsApp.recyclerView.getAdapter() != null);
        // Bob, stored last, is row 0. After select-all, the tap unselects only Bob, so the delete
        // bar stays and only Alice is deleted.
        row(whatsApp.recyclerView, 0).findViewById(R.id.cardView1).performLongClick();
        whatsApp.selectAllCheckBox.setChecked(true);
        row(whatsApp.recyclerView, 0).findViewById(R.id.cardView1).performClick();
        assertEquals(View.VISIBLE, whatsApp.relativeLayoutDeleted.getVisibility());
        whatsApp.deleteImage.performClick();
        confirm();
        waitFor(() -> count("Alice", "WhatsApp") == 0);
        assertEquals(1, count("Bob", "WhatsApp"));
    }

    @Test
    public void chatScreenRefreshShowsNewMessages() throws Exception {
        store("Ivy", "one", 0, "WhatsApp");
        app.getSharedPreferences("WhatsDeletedPref", 0).edit().putString("WhatsAppType", "WhatsApp").commit();
        Intent intent = new Intent(app, ChatActivity.class).putExtra("EXTRA_USER_NAME", "Ivy");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView messages = chat.findViewById(R.id.imagesRecycler);
        waitFor(() -> messages.getAdapter() != null);
        // This message is stored after the screen has loaded, so it can only appear through a
        // refresh.
        store("Ivy", "two", 0, "WhatsApp");

        new app.ui.listeners.ChatRefreshListener(chat).onRefresh();
        // Waits for the adapter to hold both messages; the new one is last because messages are
        // listed oldest first.
        waitFor(() -> adapterOf(messages).getItemCount() == 2);
        assertEquals("two", text(row(messages, 1), R.id.message_body));
    }
}
