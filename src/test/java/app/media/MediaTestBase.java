package app.media;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import app.status.tabs.MediaFragment;
import app.statussaver.StatusFileRepository;
import statussaver.status.downloader.statusdownloader2020.R;

/** Shared set-up: one storage root for the app and the tests, WhatsApp/StatusSaver folders, host. */
public abstract class MediaTestBase {
    protected Application app;
    protected StatusFileRepository repo;
    protected File root;
    protected FragmentActivity activity;
    protected MediaFragment media;

    @Before
    public void setUpStorage() throws IOException {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        repo = new StatusFileRepository(app);
        // StatusFileRepository fixes its folders once per process; the storage root follows them.
        root = new File(repo.getDeletedPath()).getParentFile().getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        for (String dir : new String[]{"StatusSaver", "WhatsApp", "WhatsApp Business", "Android"}) {
            deleteTree(new File(root, dir));
        }
        DeletedModule.isDeletedLoaded = false;
        DeletedModule.selectedTabIndex = 0;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
        setApp("WhatsApp");
    }

    protected void setApp(String type) {
        app.getSharedPreferences("WhatsDeletedPref", 0).edit().putString("WhatsAppType", type).commit();
    }

    protected static File touch(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Opens the Deleted screen and its Deleted Media tab. */
    protected MediaFragment openMedia() {
        DeletedModule module = Robolectric.buildActivity(DeletedModule.class).setup().get();
        activity = module;
        module.deletedMedia.performClick();
        idle();
        media = (MediaFragment) module.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        return media;
    }

    /** Shows tab position and returns its page once the page has listed expected rows. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T page(int position, Class<T> type, int expected) {
        media.viewPager.setCurrentItem(position);
        idle();
        T found = null;
        for (Fragment f : media.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = (T) f;
            }
        }
        T fragment = found;
        waitFor(() -> fragment != null && count(fragment) == expected);
        return fragment;
    }

    protected static RecyclerView list(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.imagesRecycler);
    }

    protected static int count(Fragment fragment) {
        RecyclerView.Adapter<?> adapter = list(fragment).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    protected static View row(Fragment fragment, int position) {
        RecyclerView recycler = list(fragment);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-presses a row, ticks select-all, presses delete and confirms the dialog. */
    protected void selectAllAndDelete(Fragment fragment, View longPressTarget) {
        View view = fragment.requireView();
        longPressTarget.performLongClick();
        assertTrue(view.findViewById(R.id.rlDelete).getVisibility() == View.VISIBLE);
        view.findViewById(R.id.checkAll).performClick();
        view.findViewById(R.id.deleteImage).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button delete = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        delete.performClick();
        idle();
    }

    /** Runs the page's own pull-to-refresh listener. */
    protected static void pullToRefresh(Fragment fragment) throws Exception {
        SwipeRefreshLayout layout = fragment.requireView().findViewById(R.id.swiperefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the IO loaders run until cond holds (fails after 20 s). */
    protected static void waitFor(BooleanSupplier cond) {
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

    protected File deleted() {
        return new File(repo.getDeletedPath());
    }

    protected File deletedBusiness() {
        return new File(repo.getDeletedBusinessPath());
    }

    protected static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }
}
