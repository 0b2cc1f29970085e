package app.status;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;

import app.testing.StorageTestBase;

/** Status folders of both apps, and the status screens' helpers. */
public abstract class StatusTestBase extends StorageTestBase {

    @Before
    public void setUpStatus() {
        StatusSaverPagerActivity.skipReload = false;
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
        File file = touch(dir, name);
        file.setLastModified(System.currentTimeMillis() - minutesAgo * 60_000L);
        return file;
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

}
