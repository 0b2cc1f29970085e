/*
 * Gives each storage test under Robolectric one fresh storage tree that the app and the test
 * share. Before every test, setUpStorage grants the read and write permissions and takes the root
 * two folders above the repository's deleted-files path. It points the shadow external storage at
 * that root and empties the app's four top folders there. It also clears DeletedModule's selection
 * statics and selects "WhatsApp" as the app type. Tests then create files under storage(...),
 * drive a fragment's list with the refresh and looper helpers, and read its rows once waitFor sees
 * the expected state.
 */
package app.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.statussaver.StatusFileRepository;
import statussaver.status.downloader.statusdownloader2020.R;

/** Shared set-up of the storage tests: one storage root for the app and the tests, emptied, and small UI helpers. */
public abstract class StorageTestBase {
    /**
     * The Robolectric application of the current test, set anew in each setUpStorage.
     */
    protected Application app;
    /**
     * The external storage root for this test: two parents up from the deleted path, so it is
     * shared with StatusFileRepository.
     */
    protected File root;

    @Before
    public void setUpStorage() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // StatusFileRepository fixes its folders once per process; the storage root follows them.
        root = new File(new StatusFileRepository(app).getDeletedPath()).getParentFile().getParentFile();
        // After this, storage(path) resolves under the same root the repository uses, so files
        // made by touch land where the app scans.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // A folder that is missing costs nothing: listFiles gives null for it and delete just
        // returns false.
        for (String dir : new String[]{"StatusSaver", "WhatsApp", "WhatsApp Business", "Android"}) {
            deleteTree(new File(root, dir));
        }
        // These are statics, so a selection left by an earlier test in the same process would
        // otherwise carry over into this one.
        DeletedModule.isActionMode = false;
        DeletedModule.selectedCount = 0;
        setApp("WhatsApp");
    }

    protected void setApp(String type) {
        // commit writes synchronously, unlike apply, so the type is stored before any page that
        // the test opens next reads WhatsAppType.
        app.getSharedPreferences("WhatsDeletedPref", 0).edit().putString("WhatsAppType", type).commit();
    }

    protected static File touch(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file holds its own name as bytes, so no file is empty; touch(dir, "a.jpg")
            // writes the 5 bytes of "a.jpg".
            out.write(name.getBytes());
        }
        return file;
    }

    /**
     * Depth first: children go before their parent, because File.delete fails on a directory that
     * still has entries.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    protected static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    protected static RecyclerView list(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.imagesRecycler);
    }

    protected static int count(Fragment fragment) {
        RecyclerView.Adapter<?> adapter = list(fragment).getAdapter();
        // Before a page sets its adapter, the list counts as empty rather than throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    protected static View row(Fragment fragment, int position) {
        RecyclerView recycler = list(fragment);
        // A RecyclerView that has not been measured and laid out binds no rows. Laying it out at
        // 1080x1920 creates holders for the positions that fit on screen; for any other position
        // the lookup gives null and the next step throws NullPointerException.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the page's own pull-to-refresh listener. */
    protected static void pullToRefresh(Fragment fragment) throws Exception {
        SwipeRefreshLayout layout = fragment.requireView().findViewById(R.id.swiperefresh);
        // Reads SwipeRefreshLayout's private listener field by reflection, so the call reaches
        // whatever listener the fragment registered without a touch gesture; this depends on
        // androidx keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static void idle() {
        // Runs only the main-looper tasks that are already due, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second pass on the main looper's clock at once, before a scan of many files can end. */
    protected static void secondPasses() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the main looper and the IO loaders run until cond holds (fails after 20 s). */
    protected static void waitFor(BooleanSupplier cond) {
        // Each round moves the main looper's clock 100 ms and sleeps 10 ms of real time so that
        // background loader threads can progress. There are at most 400 rounds, and the final
        // assert fails if cond still does not hold.
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(cond.getAsBoolean());
    }
}
