/*
 * Tests start-up of the Application, the swipe hint and the app-open ad. restart clears the
 * WhatsDeletedPref preferences, writes one key and calls onCreate again on the shared Application.
 * The tests then read static fields it sets: isAdFree, ad unit ids and remote-config values.
 * Because these fields are static and the Application is shared, each check is preceded by its own
 * restart.
 */
package app.start;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelvavex.status.downloader.activities.AppOpenManager;
import com.pelvavex.status.downloader.activities.OneTimeSwipeActivity;
import com.pelvavex.status.downloader.activities.StatusSaverController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import statussaver.status.downloader.statusdownloader2020.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The Application, the swipe hint and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private StatusSaverController restart(String key, Object value) {
        StatusSaverController app = (StatusSaverController) RuntimeEnvironment.getApplication();
        // clear() leaves only the one key; a value that is neither Long nor Boolean writes
        // nothing.
        SharedPreferences.Editor editor = app.getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE).edit().clear();
        if (value instanceof Long) editor.putLong(key, (Long) value);
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        // commit writes synchronously, so onCreate reads the new value.
        editor.commit();
        app.onCreate();
        return app;
    }

    @Test
    public void appStartReadsAdFreeFromPrefsAndCopiesAdIds() {
        // Five minutes ago is 300000 ms back, inside the 15-minute window of 900000 ms.
        StatusSaverController app = restart("isRewarded", System.currentTimeMillis() - 5 * 60 * 1000L);
        assertTrue("inside the 15-minute reward window", StatusSaverController.isAdFree);
        assertEquals(app.getString(R.string.admob_interstitial_main), StatusSaverController.admobInterstitialMain);
        assertEquals(app.getString(R.string.open_app_admob), StatusSaverController.Companion.getOpenAppAdmob());
        assertNotNull(app.appOpenManager);

        // Twenty minutes is 1200000 ms, past the 900000 ms window.
        restart("isRewarded", System.currentTimeMillis() - 20 * 60 * 1000L);
        assertFalse("the window has run out", StatusSaverController.isAdFree);
        // clear() has removed isRewarded, so only the purchase flag can make the user ad-free
        // here.
        restart("isAppPurchased", true);
        assertTrue(StatusSaverController.isAdFree);
    }

    @Test
    public void remoteConfigAppliesFromTheSecondRunOn() {
        Map<String, Object> remote = new HashMap<>();
        remote.put("SWITCH_ADMOB", true);
        remote.put("ADS_CLICK_COUNTER", 4);
        // The values are set as defaults on the remote config instance, so they are available
        // without fetching.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        // Clearing MyPref makes the next restart count as the first run, as the assertion below
        // expects.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().clear().commit();
        restart("isAppPurchased", false);
        assertFalse("first run keeps the built-in defaults", StatusSaverController.admobSwitchEnabled);
        // On the second restart the remote values apply: the switch is on and the click limit is
        // 4.
        restart("isAppPurchased", false);
        assertTrue(StatusSaverController.admobSwitchEnabled);
        assertEquals(4, StatusSaverController.adClickLimit);
    }

    @Test
    public void swipeHintSkipFinishes() {
        OneTimeSwipeActivity activity = Robolectric.buildActivity(OneTimeSwipeActivity.class).setup().get();
        activity.findViewById(R.id.btnSkip).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The process lifecycle is shared by all tests of a run, so the test hands ON_START on itself. */
    private Object foreground(AppOpenManager manager) {
        // The loaded ad object is kept so the caller can tell whether it was replaced.
        manager.loadAd();
        Object ad = manager.appOpenAd;
        Robolectric.buildActivity(OneTimeSwipeActivity.class).setup();
        // ON_START is sent straight to the manager (see the method comment above).
        manager.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
        // Idling runs work posted while handling the event before the caller checks.
        ShadowLooper.idleMainLooper();
        return ad;
    }

    @Test
    public void appOpenAdShowsOnForegroundUnlessAdFree() {
        AppOpenManager manager = restart("isAppPurchased", true).appOpenManager;
        Object ad = foreground(manager);
        // The same object after foreground means the ad was neither shown nor replaced.
        assertSame("an ad-free user sees no app-open ad", ad, manager.appOpenAd);

        manager = restart("isAppPurchased", false).appOpenManager;
        ad = foreground(manager);
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        // A different, non-null ad and isShowingAd false mean the ad was shown, dismissed and
        // loaded again.
        assertNotSame("shown, dismissed and loaded anew", ad, manager.appOpenAd);
    }
}
