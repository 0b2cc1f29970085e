package com.pelvavex.status.downloader.activities;

import android.app.AlertDialog;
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

/**
 * Host screen with three pages: images, videos and saved. Tab text views mirror the pager
 * position. Setup waits until storage write permission is granted.
 */
public final class StatusSaverPagerActivity extends AppCompatActivity {
    public TextView imagesTab;
    public ImageView menuButton;
    public TextView savedTab;
    public TextView selectedTab;
    public TextView videosTab;
    public ChatAppPrefs toolHelper = null;
    public ViewPager viewPager = null;
    public ImageView deleteImage = null;
    public ImageView backButton = null;
    /**
     * Request code used to match the permission result to the request made in onCreate.
     */
    public final int permissionRequestCode = 10;
    /**
     * Cleared on every resume. Code elsewhere reads and sets it between resumes.
     */
    public static boolean skipReload = false;

    /**
     * Runs only after write permission is granted, either from onCreate or from the permission
     * callback. Running it again replaces the adapter and adds another page listener.
     */
    public final void setupViews() {
        View findViewById = findViewById(R.id.imagesTV);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.imagesTV)");
        this.imagesTab = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.videosTV);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.videosTV)");
        this.videosTab = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.savedTV);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.savedTV)");
        this.savedTab = (TextView) findViewById3;
        // Reset before highlighting, so at most one tab is styled as selected.
        resetTabs();
        TextView textView = this.imagesTab;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagesTV");
            throw null;
        }
        highlightTab(textView);
        this.toolHelper = new ChatAppPrefs(this);
        // The ad manager is a lazily created static shared across activities. The first activity
        // to reach this creates it.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(this);
        }
        AdManager instance = AdManager.instance;
        Intrinsics.checkNotNull(instance);
        instance.showAdsIfConnected(this, StatusSaverController.admobInterstitialMain, StatusSaverController.facebookInterstitialMain);
        View findViewById4 = findViewById(R.id.deleteImage);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.deleteImage)");
        ImageView imageView = (ImageView) findViewById4;
        this.deleteImage = imageView;
        imageView.setVisibility(8);
        View findViewById5 = findViewById(R.id.imgBack);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.imgBack)");
        ImageView imageView2 = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.viewPager)");
        this.viewPager = (ViewPager) findViewById6;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The adapter is created with 3 pages. The page listener below handles positions 0 to 2
        // only.
        CountedPagerAdapter statusPagerAdapter = new CountedPagerAdapter(supportFragmentManager, 3);
        ViewPager viewPager = this.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        viewPager.setAdapter(statusPagerAdapter);
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        // ViewPager raises a limit below 1 to 1, so one page on each side still stays alive.
        viewPager2.setOffscreenPageLimit(0);
        ViewPager viewPager3 = this.viewPager;
        if (viewPager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        }
        viewPager3.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change clears the old tab style and then marks the tab that matches
                // the new page.
                if (position == 0) {
                    StatusSaverPagerActivity.this.resetTabs();
                    StatusSaverPagerActivity statusSaverPagerActivity = StatusSaverPagerActivity.this;
                    TextView textView = statusSaverPagerActivity.imagesTab;
                    if (textView != null) {
                        statusSaverPagerActivity.highlightTab(textView);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imagesTV");
                        throw null;
                    }
                }
                if (position == 1) {
                    StatusSaverPagerActivity.this.resetTabs();
                    StatusSaverPagerActivity statusSaverPagerActivity2 = StatusSaverPagerActivity.this;
                    TextView textView2 = statusSaverPagerActivity2.videosTab;
                    if (textView2 != null) {
                        statusSaverPagerActivity2.highlightTab(textView2);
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
                StatusSaverPagerActivity statusSaverPagerActivity3 = StatusSaverPagerActivity.this;
                TextView textView3 = statusSaverPagerActivity3.savedTab;
                if (textView3 != null) {
                    statusSaverPagerActivity3.highlightTab(textView3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("savedTV");
                    throw null;
                }
            }
        });
        TextView textView4 = this.imagesTab;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagesTV");
            throw null;
        }
        textView4.setOnClickListener(new ImagesTabClickListener(this));
        TextView textView5 = this.videosTab;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videosTV");
            throw null;
        }
        textView5.setOnClickListener(new StatusSaverVideosTabListener(this));
        TextView textView6 = this.savedTab;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedTV");
            throw null;
        }
        textView6.setOnClickListener(new SavedTabClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean z;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_saver);
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(this);
        }
        AdManager instance = AdManager.instance;
        Intrinsics.checkNotNull(instance);
        instance.showAdsIfConnected(this, StatusSaverController.admobInterstitialMain, StatusSaverController.facebookInterstitialMain);
        View findViewById = findViewById(R.id.imgBack);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.imgBack)");
        this.backButton = (ImageView) findViewById;
        // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, views and folders are
        // set up later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            z = true;
        } else {
            Log.i("Permission", "Permission to Write denied");
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, this.permissionRequestCode);
            z = false;
        }
        if (z) {
            setupViews();
            createDirectories();
            try {
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager(this);
                }
                AdManager instance2 = AdManager.instance;
                Intrinsics.checkNotNull(instance2);
                instance2.loadAdMobAd();
            } catch (RuntimeException e2) {
                e2.printStackTrace();
            }
        }
        // The menu and back buttons are wired whether or not permission was granted, so they work
        // while the permission dialog is showing.
        View findViewById2 = findViewById(R.id.btnMenu);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.btnMenu)");
        ImageView imageView = (ImageView) findViewById2;
        this.menuButton = imageView;
        imageView.setOnClickListener(new MenuClickListener(this));
        ImageView imageView2 = this.backButton;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgBack");
            throw null;
        }
        imageView2.setOnClickListener(new StatusSaverBackClickListener(this));
    }

    /**
     * The tab becomes the selected one and gets the selected background with white text. resetTabs
     * later undoes exactly this tab.
     */
    public final void highlightTab(TextView view) {
        this.selectedTab = view;
        Intrinsics.checkNotNull(view);
        view.setBackground(ContextCompat.getDrawable(this, R.drawable.tab_selected_bg));
        TextView textView = this.selectedTab;
        Intrinsics.checkNotNull(textView);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Restores only the last highlighted tab. If none is set, it does nothing.
     */
    public final void resetTabs() {
        if (this.selectedTab != null) {
            TextView textView = this.selectedTab;
            Intrinsics.checkNotNull(textView);
            textView.setBackground(ContextCompat.getDrawable(this, R.color.white));
            TextView textView2 = this.selectedTab;
            Intrinsics.checkNotNull(textView2);
            textView2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            this.selectedTab = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean z;
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != this.permissionRequestCode) {
            return;
        }
        // An empty result array means the request was interrupted. That case counts as denied and
        // is not indexed.
        if (grantResults.length == 0) {
            z = true;
        } else {
            z = false;
        }
        // Only the first result is checked, because only one permission was requested.
        if (!z && grantResults[0] == 0) {
            Log.i("Permission", "Permission has been granted by user");
            setupViews();
            createDirectories();
            AdManager.instance.loadAdMobAd();
            return;
        }
        Log.i("Permission", "Permission has been denied by user");
    }

    @Override
    public void onResume() {
        super.onResume();
        skipReload = false;
    }

    /**
     * Creates the StatusSaver folder and its five subfolders under external storage. The mkdir
     * results are ignored, so any failure is silent.
     */
    public final void createDirectories() {
        File file = new File(Environment.getExternalStorageDirectory(), "StatusSaver");
        if (!file.exists()) {
            file.mkdir();
        }
        File file2 = new File(Environment.getExternalStorageDirectory(), "StatusSaver/StatusSaver");
        File file3 = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Media");
        File file4 = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Deleted");
        File file5 = new File(Environment.getExternalStorageDirectory(), "StatusSaver/StatusSaverBusiness");
        File file6 = new File(Environment.getExternalStorageDirectory(), "StatusSaver/DeletedBusiness");
        // Both branches create the same subfolders. The only difference is whether the parent had
        // to be created first.
        if (file.exists()) {
            if (!file2.exists()) {
                file2.mkdir();
            }
            if (!file4.exists()) {
                file4.mkdir();
            }
            if (!file3.exists()) {
                file3.mkdir();
            }
            if (!file5.exists()) {
                file5.mkdir();
            }
            if (!file6.exists()) {
                file6.mkdir();
                return;
            }
            return;
        }
        // The parent is created again if the earlier mkdir failed. Subfolders then only appear if
        // it now exists.
        file.mkdir();
        if (!file2.exists()) {
            file2.mkdir();
        }
        if (!file4.exists()) {
            file4.mkdir();
        }
        if (!file3.exists()) {
            file3.mkdir();
        }
        if (!file5.exists()) {
            file5.mkdir();
        }
        if (!file6.exists()) {
            file6.mkdir();
        }
    }

    public final void showWarning(String appName) {
        // 17039370 is android.R.string.ok, used as the positive button label.
        new AlertDialog.Builder(this).setTitle("Warning!").setMessage("By selecting " + appName + " you are not be able to see other account chats and statuses.").setPositiveButton(17039370, new StatusSaverRestartListener(this)).setIcon(R.drawable.ic_baseline_warning_24).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
