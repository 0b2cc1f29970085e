/*
 * Opens the text tools screen under Robolectric with different ad switches and checks which native
 * ad view ends up visible. With AdMob on, the TemplateView shows while the loading view and the
 * other network's container stay hidden. With AdMob off, that container is shown and filled from
 * the native_ads layout. A helper run while ad-free hides the template.
 */
package app.ads;

import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.pelvavex.status.downloader.activities.StatusSaverController;
import com.pelvavex.status.downloader.fenrero.FenreRoActivity;

import app.ads.interstitial.NativeAdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import statussaver.status.downloader.statusdownloader2020.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The text tools screen places a loaded native ad in its TemplateView. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    /**
     * The switches are set before the activity is built so they are in place during onCreate;
     * idling the looper then runs the queued ad callbacks before any check.
     */
    private static FenreRoActivity open(boolean admob) {
        StatusSaverController.isAdFree = false;
        // admobSwitchEnabled picks the network: true expects the TemplateView, false expects the
        // container.
        StatusSaverController.admobSwitchEnabled = admob;
        StatusSaverController.facebookAdsEnabled = true;
        FenreRoActivity activity = Robolectric.buildActivity(FenreRoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void nativeAdPlacedInTemplateView() {
        FenreRoActivity activity = open(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_template).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());
    }

    @Test
    public void withAdmobOffTheAudienceNetworkAdFillsItsContainer() {
        FenreRoActivity activity = open(false);
        assertEquals(View.GONE, activity.findViewById(R.id.my_template).getVisibility());
        View container = activity.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // Finding a view of the native_ads layout inside the container shows the layout was
        // inflated into it, not only made visible.
        assertNotNull("the native_ads layout is filled in", container.findViewById(R.id.native_ad_call_to_action));
    }

    @Test
    public void adFreeHelperWithoutLoaderOrPlaceholderHidesTheAd() {
        FenreRoActivity activity = open(true);
        TemplateView template = activity.findViewById(R.id.my_template);
        StatusSaverController.isAdFree = true;
        // The try/finally restores isAdFree even if loadAds throws, so later tests start with ads
        // due.
        try {
            // Null loader and placeholder views check that an ad-free helper still hides the
            // template without them.
            new NativeAdHelper(activity, "id", template, activity.findViewById(R.id.native_ad_container), null, null).loadAds();
        } finally {
            StatusSaverController.isAdFree = false;
        }
        assertEquals(View.GONE, template.getVisibility());
    }
}
