/*
 * Drives the splash, main and onboarding activities under Robolectric and checks which screen each
 * action starts, reading each start through the shadow's next started activity and the target
 * helper. Time moves on the main looper's virtual clock, while the splash image poll also sleeps
 * in real time. The click helper and the drawer test share the main field, so after each click the
 * newest MainActivity is the one checked for finishing. Several tests set the storage permission,
 * the notification listener setting and the onboarding preference by hand to choose which branch a
 * button takes.
 */
package app.start;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelvavex.status.downloader.activities.LoadingActivity;
import com.pelvavex.status.downloader.activities.MainActivity;
import com.pelvavex.status.downloader.activities.RemoveAdsActivity;
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;
import com.pelvavex.status.downloader.deletedmodule.DeletedModule;
import com.pelvavex.status.downloader.fenrero.FenreRoActivity;
import com.pelvavex.status.downloader.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import statussaver.status.downloader.statusdownloader2020.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash, the main screen and onboarding. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Explicit intents reduce to their class name, and implicit ones to the action, a space, then
     * the data, so a settings intent with no data reads as "... null". It expects a non-null
     * intent.
     */
    private static String target(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void splashOpensMainActivityAfterItsDelay() {
        // The extra pause, stop, restart, start and resume make onStart run a second time, so the
        // splash has two chances to schedule its next screen.
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup()
                .pause().stop().restart().start().resume().get();
        // Four virtual seconds are not enough, so nothing may have started yet.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ImageView image = splash.findViewById(R.id.progressBar);
        // Polls at most 100 times with 20 ms real sleeps, about two seconds, so work outside the
        // main looper gets real time before whatever it posted back is run.
        for (int wait = 0; wait < 100 && image.getDrawable() == null; wait++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNotNull("splash_img", image.getDrawable());
        // Two more virtual seconds, six in all since setup, must reach MainActivity and finish the
        // splash.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), target(shadowOf(splash).getNextStartedActivity()));
        assertTrue(splash.isFinishing());
        // Ten more seconds let any timer queued by the second onStart fire.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull("the later opens from onStart start nothing", shadowOf(splash).getNextStartedActivity());
    }

    /** Clicks one view of a fresh main screen and returns what it started. */
    private MainActivity main;

    /**
     * A fresh MainActivity per call keeps one click's finishing state or started screen from
     * leaking into the next. The activity is kept in main for the finishing checks, and the looper
     * is idled so that posted starts run.
     */
    private String click(int id) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return target(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void mainScreenButtonsStartTheirScreens() {
        // Status saver and smart kit both finish the main screen after starting theirs, while the
        // two remove ads entries only start theirs.
        assertEquals(StatusSaverPagerActivity.class.getName(), click(R.id.btnStatusSaver));
        assertTrue(main.isFinishing());
        assertEquals(FenreRoActivity.class.getName(), click(R.id.btnSmartKit));
        assertTrue(main.isFinishing());
        assertEquals(RemoveAdsActivity.class.getName(), click(R.id.btnRemoveAds));
        assertEquals(RemoveAdsActivity.class.getName(), click(R.id.drawerRemoveAds));
        // Without the onboarding preference, the permission and the listener, the deleted button
        // goes to onboarding and closes the main screen.
        assertEquals("not set up yet", OnBoardingActivity.class.getName(), click(R.id.btnDeleted));
        assertTrue(main.isFinishing());

        // Sets all three conditions: the DiscTime flag in WhatsDeletedPref, the storage write
        // permission, and this package's listener in the enabled listeners setting. With them, the
        // same button opens the deleted module.
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("WhatsDeletedPref", 0).edit().putBoolean("DiscTime", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.pelvavex.status.downloader.utils.NotificationListenerClass");
        assertEquals(DeletedModule.class.getName(), click(R.id.btnDeleted));
        assertFalse("stays under the deleted module", main.isFinishing());
    }

    /** Robolectric draws nothing, so the drawer's slide is stepped by hand. */
    private static void settle(DrawerLayout drawer) {
        // Runs 100 frames of 16 virtual ms, 1.6 s in all, each followed by computeScroll so the
        // drawer's slide advances as it would on drawn frames.
        for (int frame = 0; frame < 100; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerToggleFollowsTheDrawerAndBackAsksBeforeExit() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = main.findViewById(R.id.btnMenu);
        // The menu button opens the drawer and a second press closes it. The activity's drawerOpen
        // field must track both states, checked against isDrawerOpen with the same gravity value
        // each time.
        menu.performClick();
        settle(main.getDrawerLayout());
        assertTrue(main.drawerOpen);
        assertTrue(main.getDrawerLayout().isDrawerOpen(8388611));
        menu.performClick();
        settle(main.getDrawerLayout());
        assertFalse(main.getDrawerLayout().isDrawerOpen(8388611));
        assertFalse(main.drawerOpen);

        // The rate entry falls back to a VIEW intent on the store details URI for this package.
        main.findViewById(R.id.drawerRate).performClick();
        assertEquals("no review info off Play: the store page", "android.intent.action.VIEW market://details?id=" + main.getPackageName(),
                target(shadowOf(main).getNextStartedActivity()));
        // Back does not finish at once; it shows a dialog whose rate button opens the same store
        // page.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRate).performClick();
        assertEquals("android.intent.action.VIEW market://details?id=" + main.getPackageName(),
                target(shadowOf(main).getNextStartedActivity()));
        // A new activity, so the exit path starts from a fresh back press; its exit button
        // finishes the screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateWithNoStoreAppKeepsTheMainScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With checkActivities on, Robolectric throws when no activity resolves an intent, so the
        // rate click must survive the lack of a store and leave the main screen open.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.drawerRate).performClick();
        assertFalse(main.isFinishing());
    }

    /**
     * Two next clicks with a virtual second each reach page index 2, the last page, where next is
     * hidden and the end text is shown instead.
     */
    private OnBoardingActivity lastOnboardingPage() {
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        for (int page = 0; page < 2; page++) {
            onboarding.findViewById(R.id.btn_next_step).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(2, onboarding.mViewPager.getCurrentItem());
        assertEquals(View.GONE, onboarding.findViewById(R.id.btn_next_step).getVisibility());
        assertEquals(View.VISIBLE, onboarding.textEnd.getVisibility());
        return onboarding;
    }

    @Test
    public void onboardingRunsThroughToMainWithAccessGranted() {
        // Storage permission and the listener are both granted, so the end text goes straight to
        // MainActivity and sets DiscTime in WhatsDeletedPref.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.pelvavex.status.downloader.utils.NotificationListenerClass");
        OnBoardingActivity onboarding = lastOnboardingPage();
        onboarding.textEnd.performClick();
        assertEquals(MainActivity.class.getName(), target(shadowOf(onboarding).getNextStartedActivity()));
        assertTrue(app.getSharedPreferences("WhatsDeletedPref", 0).getBoolean("DiscTime", false));
    }

    @Test
    public void onboardingAsksForNotificationAccessAndMakesTheFolders() {
        Application app = RuntimeEnvironment.getApplication();
        // Only storage permission is granted: the end text still makes the five folders under
        // StatusSaver on external storage, then asks for notification access.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OnBoardingActivity onboarding = lastOnboardingPage();
        onboarding.textEnd.performClick();
        ShadowLooper.idleMainLooper();
        for (String folder : new String[]{"StatusSaver", "Media", "Deleted", "StatusSaverBusiness", "DeletedBusiness"}) {
            assertTrue(folder, new File(Environment.getExternalStorageDirectory(), "StatusSaver/" + folder).isDirectory());
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_text), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts the notification listener settings action with no data, and
        // isProcessing must be false afterwards.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS null", target(shadowOf(onboarding).getNextStartedActivity()));
        assertFalse(onboarding.isProcessing);
    }
}
