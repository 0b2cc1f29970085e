package app.status;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;
import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import org.junit.Before;
import org.robolectric.Robolectric;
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

/** Storage root shared with StatusFileRepository, status folders of both apps, and small UI helpers. */
public abstract class StatusTestBase {
    protected Application app;
    protected File root;

    @Before
    public void setUpStorage() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // StatusFileRepository fixes its folders once per process; the storage root follows them.
        root = new File(new StatusFileRepository(app).getStatusSaverPath()).getParentFile().getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        for (String dir : new String[]{"StatusSaver", "WhatsApp", "WhatsApp Business", "Android"}) {
            deleteTree(new File(root, dir));
        }
        DeletedModule.isDeletedLoaded = false;
        DeletedModule.selectedTabIndex = 0;
        StatusSaverPagerActivity.skipReload = false;
        setApp("WhatsApp");
    }

    protected void setApp(String type) {
        app.getSharedPreferences("WhatsDeletedPref", 0).edit().putString("WhatsAppType", type).commit();
    }

    protected File dir(String path) {
        return new File(root, path);
    }

    /** The four .Statuses folders: WhatsApp / Business, in Android/media and at the old place. */
    protected File statuses(boolean business, boolean androidMedia) {
        String app = business ? "WhatsApp Business" : "WhatsApp";
        return dir((androidMedia ? "Android/media/com.whatsapp" + (business ? ".w4b/" : "/") : "") + app + "/Media/.Statuses");
    }

    /** Writes a file whose age sets its place in the newest-first lists. */
    protected static File touch(File dir, String name, long minutesAgo) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(System.currentTimeMillis() - minutesAgo * 60_000L);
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

    protected StatusSaverPagerActivity openPager() {
        StatusSaverPagerActivity activity = Robolectric.buildActivity(StatusSaverPagerActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The page fragment of the given type once its list shows expected rows. */
    protected <T extends Fragment> T page(StatusSaverPagerActivity activity, Class<T> type, int expected) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    found[0] = f;
                }
            }
            return found[0] != null && found[0].getView() != null && count(found[0]) == expected;
        });
        return type.cast(found[0]);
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

    /** Runs the page's own pull-to-refresh listener. */
    protected static void pullToRefresh(Fragment fragment) throws Exception {
        SwipeRefreshLayout layout = fragment.requireView().findViewById(R.id.swiperefresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Makes pkg look installed with a launcher activity. */
    protected void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** A horizontal fling across the window: dx < 0 is a swipe left. */
    protected static void fling(Activity activity, float dx) {
        View decor = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        float x = dx < 0 ? 900 : 100;
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 800, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, 800, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, 800, 0));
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
}
