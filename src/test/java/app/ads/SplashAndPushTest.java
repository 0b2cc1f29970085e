/*
 * Drives LoadingActivity under Robolectric. Each test sets the static splash switches on
 * StatusSaverController, then advances the paused main looper by fixed amounts to see when
 * MainActivity is started. The splash helper builds the activity and runs only the tasks already
 * due. opensMainAfterFiveSeconds checks that nothing starts before five seconds of looper time and
 * that MainActivity starts after them. The push tests call MessagingService.onMessageReceived
 * directly and read what the shadow NotificationManager holds.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.pelvavex.status.downloader.activities.LoadingActivity;
import com.pelvavex.status.downloader.activities.MainActivity;
import com.pelvavex.status.downloader.activities.StatusSaverController;
import com.pelvavex.status.downloader.utils.MessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash interstitial before MainActivity, and the push notification. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndPushTest {

    private static LoadingActivity splash(boolean admob) {
        // The switches are static, so a value set in one test stays for the next unless set again;
        // each build here sets both first.
        StatusSaverController.googleSplashSwitchEnabled = admob;
        StatusSaverController.facebookSplashSwitchEnabled = true;
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Runs only the tasks that are due now without moving the fake clock, so the delayed task
        // that opens MainActivity is still waiting when this returns.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void opensMainAfterFiveSeconds(LoadingActivity activity) {
        // getNextStartedActivity removes the intent it returns, so null here shows that nothing
        // was started before the clock moved.
        assertNull("the splash waits", shadowOf(activity).getNextStartedActivity());
        // Moves the fake clock forward five seconds and runs every task that falls due up to then.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashShowsItsInterstitialThenOpensMain() {
        LoadingActivity activity = splash(true);
        // With the Google switch on, the admobInterstitialAd field must be filled once setup and
        // the first idle have run.
        assertNotNull("AdMob splash interstitial loaded", activity.admobInterstitialAd);
        opensMainAfterFiveSeconds(activity);
        // The dismissal callback writes this line under the activity's logTag, and ShadowLog keeps
        // it for the check.
        assertTrue("MainActivity opened on dismissal", ShadowLog.getLogsForTag(activity.logTag).stream()
                .anyMatch(log -> log.msg.equals("Ad was dismissed.")));
    }

    @Test
    public void inTheRewardWindowTheSplashSkipsItsAd() {
        // Stores the current time under isRewarded in WhatsDeletedPref, which the test treats as
        // being inside the reward window. commit writes it at once, before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE).edit()
                .putLong("isRewarded", System.currentTimeMillis()).commit();
        LoadingActivity activity = splash(true);
        assertNull(activity.admobInterstitialAd);
        // Two seconds are enough on this path, compared with five on the ad path, because no ad is
        // loaded.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAdmobOffTheAudienceNetworkSplashAdShowsThenOpensMain() {
        LoadingActivity activity = splash(false);
        assertNull(activity.admobInterstitialAd);
        // With the Google switch off and the facebook switch on, only the facebookInterstitialAd
        // field is filled.
        assertNotNull(activity.facebookInterstitialAd);
        opensMainAfterFiveSeconds(activity);
        // After the five seconds the ad reports that it is no longer loaded, which the test takes
        // to mean it was shown.
        assertEquals("shown once", false, activity.facebookInterstitialAd.isAdLoaded());
    }

    @Test
    public void leavingTheSplashDuringItsWaitAndReturningOpensMain() {
        StatusSaverController.googleSplashSwitchEnabled = true;
        org.robolectric.android.controller.ActivityController<LoadingActivity> controller =
                Robolectric.buildActivity(LoadingActivity.class).setup();
        // The activity is left after one second and kept stopped for six, which is longer than the
        // five-second wait. The fifteen seconds after returning give any restarted wait time to
        // run out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.pause().stop();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        controller.start().resume();
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushMessageNotificationOpensSplash() {
        // setupService creates the service, as the system would, before a message is handed to it.
        MessagingService service = Robolectric.setupService(MessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle message = new Bundle();
        // These keys give the RemoteMessage a notification part, which carries the title and body
        // asserted below.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "News");
        message.putString("gcm.n.body", "Hello");
        service.onMessageReceived(new RemoteMessage(message));
        // Reads the notification posted with id 0, so the service must post under that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("News", shadowOf(notification).getContentTitle().toString());
        assertEquals("Hello", shadowOf(notification).getContentText().toString());
        // getSavedIntent returns the Intent that the contentIntent PendingIntent wraps.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoadingActivity.class.getName(), opens.getComponent().getClassName());
        // An exact match, so no flag other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, opens.getFlags());
    }

    @Test
    public void pushMessageWithOnlyDataPostsNothing() {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle message = new Bundle();
        // A data key only, with no notification keys in the bundle.
        message.putString("offer", "1");
        service.onMessageReceived(new RemoteMessage(message));
        // size counts every notification the manager holds; it must stay 0.
        assertEquals(0, shadowOf(manager).size());
    }
}
