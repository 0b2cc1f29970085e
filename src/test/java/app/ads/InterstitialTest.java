/*
 * Runs the shared AdManager under Robolectric with ad settings forced in StatusSaverController,
 * then counts interstitial calls. The loaded AdMob ad must stay the same until the adClickLimit-th
 * call and be replaced after it, with the counter reset, and calls made while ad-free must change
 * nothing.
 */
package app.ads;

import android.app.Activity;

import com.pelvavex.status.downloader.activities.StatusSaverController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.interstitial.AdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/** The shared AdManager shows an interstitial every adClickLimit actions, never when ad-free. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    /**
     * Idling the main looper lets posted callbacks, such as show, dismiss and reload, run before
     * the caller asserts.
     */
    private static void act(AdManager manager, int times) {
        for (int i = 0; i < times; i++) manager.showInterstitialAds();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void interstitialEveryAdClickLimitCallsNeverWhenAdFree() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatusSaverController.isAdFree = false;
        StatusSaverController.admobPriority = true;
        StatusSaverController.admobSwitchEnabled = true;
        StatusSaverController.adClickLimit = 3;
        StatusSaverController.adCounter = 0;
        // A fresh manager goes into the static slot so state from other tests does not carry over.
        AdManager.instance = new AdManager(activity);
        AdManager manager = AdManager.instance;
        manager.showAdsIfConnected(activity, StatusSaverController.admobInterstitialMain, StatusSaverController.facebookInterstitialMain);
        Object loaded = manager.getAdMobAd();
        assertNotNull(loaded);

        // With adClickLimit 3, two calls leave the count short, so the same ad is still held; the
        // next call reaches the limit.
        act(manager, 2);
        assertSame("not yet shown", loaded, manager.getAdMobAd());
        act(manager, 1);
        assertNotSame("shown, dismissed and loaded anew", loaded, manager.getAdMobAd());
        assertEquals(0, StatusSaverController.adCounter);

        StatusSaverController.isAdFree = true;
        loaded = manager.getAdMobAd();
        // Seven calls would cross the limit twice if counted; with isAdFree set, none count and
        // the ad stays untouched.
        act(manager, 7);
        assertSame(loaded, manager.getAdMobAd());
        assertEquals("ad-free actions are not counted", 0, StatusSaverController.adCounter);
    }
}
