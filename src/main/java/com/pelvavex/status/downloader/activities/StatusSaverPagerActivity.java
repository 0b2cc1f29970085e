/*
 * Hosts three status tabs (images, videos and saved) in a ViewPager, keeping the highlighted tab
 * label in step with the page through selectedTab, which highlightTab sets and resetTabs clears.
 * Setup depends on the external-storage write permission. When it is already held, onCreate runs
 * setupViews and createDirectories at once; otherwise it asks for the permission, and
 * onRequestPermissionsResult runs the same steps after a grant. An AdManager kept in a static
 * field is created on first need and shows interstitials. createDirectories builds the StatusSaver
 * folder tree on external storage.
 */
package com.pelvavex.status.downloader.activities;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.CountedPagerAdapter;
import app.ads.interstitial.AdManager;
import app.ui.listeners.StatusSaverBackClickListener;
import app.ui.listeners.ImagesTabClickListener;
import app.ui.listeners.MenuClickListener;
import app.ui.listeners.StatusSaverRestartListener;
import app.ui.listeners.SavedTabClickListener;
import app.ui.listeners.StatusSaverVideosTabListener;
import app.statussaver.ChatAppPrefs;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import statussaver.status.downloader.statusdownloader2020.R;

public final class StatusSaverPagerActivity extends AppCompatActivity {
    /**
     * The three tab labels, set in setupViews. Until setupViews runs they are null, so the tab
     * listeners are only attached once permission is held.
     */
    public TextView imagesTab;
    public ImageView menuButton;
    public TextView savedTab;
    /**
     * The single highlighted tab, or null. resetTabs restores its look, so calling resetTabs
     * before highlightTab keeps at most one tab highlighted.
     */
    public TextView selectedTab;
    public TextView videosTab;
    public ChatAppPrefs appPrefs = null;
    public ViewPager viewPager = null;
    public ImageView deleteImage = null;
    public ImageView backButton = null;
    /**
     * Request code sent with the storage request; onRequestPermissionsResult checks it to ignore
     * other requests.
     */
    public final int permissionRequestCode = 10;
    /**
     * Static, so every instance shares it; onResume sets it back to false.
     */
    public static boolean skipReload = false;

    public final void setupViews() {
        View imagesView = findViewById(R.id.imagesTV);
        Intrinsics.checkNotNullExpressionValue(imagesView, "findViewById(R.id.imagesTV)");
        this.imagesTab = (TextView) imagesView;
        View videosView = findViewById(R.id.videosTV);
        Intrinsics.checkNotNullExpressionValue(videosView, "findViewById(R.id.videosTV)");
        this.videosTab = (TextView) videosView;
        View savedView = findViewById(R.id.savedTV);
        Intrinsics.checkNotNullExpressionValue(savedView, "findViewById(R.id.savedTV)");
        this.savedTab = (TextView) savedView;
        // On the first call selectedTab is null and this does nothing; it only has an effect if
        // setupViews runs again.
        resetTabs();
        TextView initialTab = this.imagesTab;
        if (initialTab == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagesTV");
            throw null;
        }
        highlightTab(initialTab);
        this.appPrefs = new ChatAppPrefs(this);
        // The AdManager is created lazily and kept in the static field, so this reuses the
        // instance that onCreate made. With permission already held, onCreate and setupViews each
        // call showAdsIfConnected.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(this);
        }
        AdManager adManager = AdManager.instance;
        Intrinsics.checkNotNull(adManager);
        adManager.showAdsIfConnected(this, StatusSaverController.admobInterstitialMain, StatusSaverController.facebookInterstitialMain);
        View deleteView = findViewById(R.id.deleteImage);
        Intrinsics.checkNotNullExpressionValue(deleteView, "findViewById(R.id.deleteImage)");
        ImageView deleteImage = (ImageView) deleteView;
        this.deleteImage = deleteImage;
        // The delete button starts hidden.
        deleteImage.setVisibility(View.GONE);
        View backView = findViewById(R.id.imgBack);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(R.id.imgBack)");
        ImageView backImage = (ImageView) backView;
        View pagerView = findViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(R.id.viewPager)");
        this.viewPager = (ViewPager) pagerView;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The pager positions 0 to 2 map to the images, videos and saved tabs in onPageSelected.
        CountedPagerAdapter statusPagerAdapter = new CountedPagerAdapter(supportFragmentManager, 3);
        ViewPager viewPager = this.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        viewPager.setAdapter(statusPagerAdapter);
        ViewPager limitPager = this.viewPager;
        if (limitPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // ViewPager raises limits below 1 to its default of 1, so one page on each side is still
        // kept.
        limitPager.setOffscreenPageLimit(0);
        ViewPager listenerPager = this.viewPager;
        if (listenerPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // Keeps the highlight in step when the user swipes between pages. For example, selecting
        // position 1 clears the current tab and highlights the videos tab; positions outside 0 to
        // 2 change nothing.
        listenerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    StatusSaverPagerActivity.this.resetTabs();
                    StatusSaverPagerActivity activity = StatusSaverPagerActivity.this;
                    TextView tab = activity.imagesTab;
                    if (tab != null) {
                        activity.highlightTab(tab);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imagesTV");
                        throw null;
                    }
                }
                if (position == 1) {
                    StatusSaverPagerActivity.this.resetTabs();
                    StatusSaverPagerActivity activity = StatusSaverPagerActivity.this;
                    TextView tab = activity.videosTab;
                    if (tab != null) {
                        activity.highlightTab(tab);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videosTV");
                        throw null;
                    }
                }
                if (position != 2) {
                    return;
                }
                StatusSaverPagerActivity.this.resetTabs();
                StatusSaverPagerActivity activity = StatusSaverPagerActivity.this;
                TextView tab = activity.savedTab;
                if (tab != null) {
                    activity.highlightTab(tab);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("savedTV");
                    throw null;
                }
            }
        });
        TextView imagesText = this.imagesTab;
        if (imagesText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagesTV");
            throw null;
        }
        // Each label gets its own click listener built with this activity.
        imagesText.setOnClickListener(new ImagesTabClickListener(this));
        TextView videosText = this.videosTab;
        if (videosText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosTV");
            throw null;
        }
        videosText.setOnClickListener(new StatusSaverVideosTabListener(this));
        TextView savedText = this.savedTab;
        if (savedText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedTV");
            throw null;
        }
        savedText.setOnClickListener(new SavedTabClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean granted;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_saver);
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(this);
        }
        AdManager adManager = AdManager.instance;
        Intrinsics.checkNotNull(adManager);
        adManager.showAdsIfConnected(this, StatusSaverController.admobInterstitialMain, StatusSaverController.facebookInterstitialMain);
        View backView = findViewById(R.id.imgBack);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(R.id.imgBack)");
        this.backButton = (ImageView) backView;
        // Without the permission, views and folders are set up later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            Log.i("Permission", "Permission to Write denied");
            // The request is asynchronous, so onCreate goes on to wire the menu and back buttons
            // while the dialog is open.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, this.permissionRequestCode);
            granted = false;
        }
        if (granted) {
            setupViews();
            createDirectories();
            // A RuntimeException while loading the ad is printed and does not stop onCreate.
            try {
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager(this);
                }
                AdManager sharedAdManager = AdManager.instance;
                Intrinsics.checkNotNull(sharedAdManager);
                sharedAdManager.loadAdMobAd();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // These two buttons are wired whether or not the permission is held.
        View menuView = findViewById(R.id.btnMenu);
        Intrinsics.checkNotNullExpressionValue(menuView, "findViewById(R.id.btnMenu)");
        ImageView menuButton = (ImageView) menuView;
        this.menuButton = menuButton;
        menuButton.setOnClickListener(new MenuClickListener(this));
        ImageView backButton = this.backButton;
        if (backButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgBack");
            throw null;
        }
        backButton.setOnClickListener(new StatusSaverBackClickListener(this));
    }

    public final void highlightTab(TextView view) {
        this.selectedTab = view;
        // selectedTab is assigned before the null check, so a null view throws with selectedTab
        // already set to null.
        Intrinsics.checkNotNull(view);
        view.setBackground(ContextCompat.getDrawable(this, R.drawable.tab_selected_bg));
        view.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    public final void resetTabs() {
        if (this.selectedTab != null) {
            TextView previousTab = this.selectedTab;
            // Restores the unselected look: a white background and dark primary text.
            previousTab.setBackground(ContextCompat.getDrawable(this, R.color.white));
            previousTab.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            this.selectedTab = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean noResults;
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != this.permissionRequestCode) {
            return;
        }
        // An empty result array means the request was cancelled, and it is treated as a denial.
        if (grantResults.length == 0) {
            noResults = true;
        } else {
            noResults = false;
        }
        if (!noResults && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.i("Permission", "Permission has been granted by user");
            setupViews();
            createDirectories();
            // There is no null check here because onCreate sets AdManager.instance before asking
            // for permission. Unlike the call in onCreate, a RuntimeException here is not caught.
            AdManager.instance.loadAdMobAd();
            return;
        }
        // A denial leaves the tabs, pager and folders unset; only the menu and back buttons are
        // wired.
        Log.i("Permission", "Permission has been denied by user");
    }

    @Override
    public void onResume() {
        super.onResume();
        skipReload = false;
    }

    public final void createDirectories() {
        // mkdir creates one level only, so the root must exist before its five subfolders such as
        // StatusSaver/Media can be made; the mkdir results are not checked.
        File rootDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver");
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        File statusDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/StatusSaver");
        File mediaDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Media");
        File deletedDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Deleted");
        File businessStatusDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/StatusSaverBusiness");
        File deletedBusinessDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/DeletedBusiness");
        // Both branches create the same five subfolders. If the first root mkdir failed, it is
        // tried once more below, and each subfolder mkdir under a missing root just returns false.
        if (rootDir.exists()) {
            if (!statusDir.exists()) {
                statusDir.mkdir();
            }
            if (!deletedDir.exists()) {
                deletedDir.mkdir();
            }
            if (!mediaDir.exists()) {
                mediaDir.mkdir();
            }
            if (!businessStatusDir.exists()) {
                businessStatusDir.mkdir();
            }
            if (!deletedBusinessDir.exists()) {
                deletedBusinessDir.mkdir();
                return;
            }
            return;
        }
        rootDir.mkdir();
        if (!statusDir.exists()) {
            statusDir.mkdir();
        }
        if (!deletedDir.exists()) {
            deletedDir.mkdir();
        }
        if (!mediaDir.exists()) {
            mediaDir.mkdir();
        }
        if (!businessStatusDir.exists()) {
            businessStatusDir.mkdir();
        }
        if (!deletedBusinessDir.exists()) {
            deletedBusinessDir.mkdir();
        }
    }

    public final void showWarning(String appName) {
        // appName is inserted into the message as given. OK is the only button and runs the
        // restart listener; closing the dialog any other way runs nothing.
        new AlertDialog.Builder(this).setTitle("Warning!").setMessage("By selecting " + appName + " you are not be able to see other account chats and statuses.").setPositiveButton(android.R.string.ok, new StatusSaverRestartListener(this)).setIcon(R.drawable.ic_baseline_warning_24).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super, which finishes the activity, so the slide animation
        // applies to the exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
