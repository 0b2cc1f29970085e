/*
 * Drives the remove-ads screen under Robolectric with no billing service on the device.
 * Subscribing before a plan is picked only shows a toast. With a plan picked, the client logs an
 * unavailable service and nothing is bought. A purchase passed straight to PurchaseUpdateListener
 * is stored and restarts the app at LoadingActivity. The footer links and the cancel and close
 * buttons are checked, and so is watching the reward ad, which starts a timed ad-free window.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;

import com.pelvavex.status.downloader.activities.RemoveAdsActivity;
import com.pelvavex.status.downloader.activities.StatusSaverController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.statussaver.ChatAppPrefs;
import app.ui.listeners.PurchaseUpdateListener;
import statussaver.status.downloader.statusdownloader2020.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remove-ads screen on the billing stand-in and the rewarded free plan. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    /**
     * The purchase test sets isAdFree to true and leaves it set, so this reset keeps each test
     * independent of run order.
     */
    @Before
    public void adsDue() {
        StatusSaverController.isAdFree = false;
    }

    private static RemoveAdsActivity open() {
        return Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
    }

    /**
     * Returns the drawable resource the card's background came from; this is how the tests tell a
     * marked plan, the dark drawable, from an unmarked one.
     */
    private static int background(android.view.View card) {
        return shadowOf(card.getBackground()).getCreatedFromResId();
    }

    @Test
    public void subscribeWithoutABillingServiceLeavesTheAppUnpaid() {
        RemoveAdsActivity screen = open();
        screen.findViewById(R.id.btnSub).performClick();
        // No plan is picked yet, so Subscribe only shows the noText string.
        assertEquals(screen.getString(R.string.noText), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.llMonthly).performClick();
        // Picking the monthly card switches its background to the dark variant.
        assertEquals(R.drawable.ic_monthly_dark, background(screen.monthlyLayout));
        screen.findViewById(R.id.btnSub).performClick();
        // Idling lets the billing connection attempt run and log before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.equals("Billing service unavailable on device.")));
        assertFalse("no billing service to connect to", screen.billingClient.a());
        assertEquals("idle again, so a later subscribe retries", 0, ((d.a.a.a.b_2) screen.billingClient).a_4);
        ChatAppPrefs prefs = new ChatAppPrefs(screen);
        // Without a purchase, neither the plan flag nor the purchase flag is written, and no
        // restart is started.
        assertFalse(prefs.preferences.getBoolean("isMonthly", false));
        assertFalse(prefs.isPurchased());
        assertNull("no restart without a purchase", shadowOf(screen).getNextStartedActivity());

        // Restore on an unpaid app ends with the purchase-first toast.
        screen.findViewById(R.id.restorePurchase).performClick();
        assertEquals("Please purchase it first!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseHandedInByTheTestIsKeptAndMarked() throws Exception {
        RemoveAdsActivity screen = open();
        screen.findViewById(R.id.llYearly).performClick();
        String yearly = screen.getString(R.string.removeAdsId_yearly);
        // Tapping the yearly card sets purchaseKey to the yearly product id taken from resources.
        assertEquals(yearly, screen.purchaseKey);
        screen.findViewById(R.id.btnSub).performClick();
        // Only test code makes a purchase: the stand-in never reports one.
        d.a.a.a.e_2 ok = new d.a.a.a.e_2();
        // The purchase JSON holds only a productId equal to the key, and that is enough for the
        // listener to mark the app as bought and restart it at LoadingActivity.
        new PurchaseUpdateListener(screen.purchaseKey, screen)
                .onPurchaseResult(ok, Collections.singletonList("{\"productId\":\"" + yearly + "\"}"));
        assertTrue(new ChatAppPrefs(screen).isPurchased());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.pelvavex.status.downloader.activities.LoadingActivity", restart.getComponent().getClassName());

        screen.findViewById(R.id.restorePurchase).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("a disconnected client's answer revokes nothing", new ChatAppPrefs(screen).isPurchased());

        // Setting the flag by hand makes the new screen open as it would for a paying user: the
        // yearly card is dark and the free card keeps its light background.
        StatusSaverController.isAdFree = true;
        RemoveAdsActivity again = open();
        assertEquals("the bought plan is marked", R.drawable.ic_yearly_dark, background(again.yearlyLayout));
        assertEquals(R.drawable.ic_rewarded, background(again.freeLayout));
    }

    @Test
    public void pagesCancelAndCross() {
        RemoveAdsActivity screen = open();
        screen.findViewById(R.id.privacyPolicy).performClick();
        // Privacy policy and terms both start a view intent for one and the same address.
        assertEquals("https://app-info.example/privacy", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.termsServices).performClick();
        assertEquals("https://app-info.example/privacy", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.btnCancel).performClick();
        // Cancel on an unpaid app only shows a toast.
        assertEquals("Purchase Monthly Or Yearly Package First!", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.crossBtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void freePlanRewardStartsTheAdFreeWindow() {
        RemoveAdsActivity screen = open();
        // Tapping the free card opens the reward dialog rather than starting billing.
        screen.findViewById(R.id.llFree).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.watchAd).performClick();
        // Idling lets the reward ad's callbacks run; they close the dialog and store the reward
        // time.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // A positive isRewarded timestamp marks the start of the window; 0 is the default when
        // nothing is stored.
        assertTrue("reward time stored", new ChatAppPrefs(screen).preferences.getLong("isRewarded", 0L) > 0L);

        screen.findViewById(R.id.llFree).performClick();
        // A second tap while the window runs is refused with the already_promo toast.
        assertEquals(screen.getString(R.string.already_promo), ShadowToast.getTextOfLatestToast());
        // A freshly opened screen shows the free card dark for as long as the window runs.
        assertEquals("the free plan is marked while the window runs", R.drawable.ic_rewarded_dark, background(open().freeLayout));
    }
}
