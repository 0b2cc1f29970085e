/*
 * Builds the home screen and wires each button and drawer entry to a listener that is given this
 * activity, so it can call back into it. A drawer listener mirrors the drawer state into
 * drawerOpen. Review info is requested at creation so that launchReview can use it later; until it
 * arrives, launchReview goes straight to the failure listener. The user name is read from the
 * EXTRA_USER_NAME extra at creation and again on each new intent. Back never leaves at once: it
 * opens an exit dialog whose buttons decide.
 */
package com.pelvavex.status.downloader.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.statussaver.ChatAppPrefs;
import app.ui.listeners.AdsMarketClickListener;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.DismissAndFinishClickListener;
import app.ui.listeners.DrawerRemoveAdsClickListener;
import app.ui.listeners.DrawerToggleClickListener;
import app.ui.listeners.MainButtonClickListener;
import app.ui.listeners.MainFenreRoClickListener;
import app.ui.listeners.MainNavigationClickListener;
import app.ui.listeners.ReviewCompleteListener;
import app.ui.listeners.ReviewFailureListener;
import app.ui.listeners.ReviewInfoListener;
import app.ui.listeners.ReviewSuccessListener;
import app.ui.listeners.SkuItem;
import app.ui.listeners.StatusSaverPagerClickListener;

import statussaver.status.downloader.statusdownloader2020.R;

/**
 * Home screen: one entry per area (status saver, deleted messages, text tools), remove-ads in the
 * toolbar and the start drawer, the in-app review and an exit dialog on back.
 */
public class MainActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 100;

    public ChatAppPrefs appPrefs;
    /**
     * Null until something sets it; launchReview treats null as a failed review.
     */
    public ReviewInfo reviewInfo;
    /**
     * Starts false, matching a drawer that begins closed.
     */
    public boolean drawerOpen;
    public String userName;
    private DrawerLayout drawerLayout;
    private ReviewManager reviewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appPrefs = new ChatAppPrefs(this);
        // Null when the launching intent has no EXTRA_USER_NAME extra.
        userName = getIntent().getStringExtra("EXTRA_USER_NAME");

        drawerLayout = findViewById(R.id.drawer_layout);
        // Keeps drawerOpen in step with the drawer, which the toggle reads.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                drawerOpen = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerOpen = false;
            }
        });
        findViewById(R.id.btnMenu).setOnClickListener(new DrawerToggleClickListener(this));
        findViewById(R.id.btnRemoveAds).setOnClickListener(new SkuItem(this));
        findViewById(R.id.drawerRemoveAds).setOnClickListener(new DrawerRemoveAdsClickListener(this));
        findViewById(R.id.drawerRate).setOnClickListener(v -> launchReview());
        findViewById(R.id.btnStatusSaver).setOnClickListener(new StatusSaverPagerClickListener(this));
        findViewById(R.id.btnDeleted).setOnClickListener(new MainNavigationClickListener(this));
        findViewById(R.id.btnSmartKit).setOnClickListener(new MainFenreRoClickListener(this));
        findViewById(R.id.btnRefresh).setOnClickListener(new MainButtonClickListener(this));

        reviewManager = ReviewManagerFactory.create(this);
        // Requested up front so it is ready, or has failed, by the time Rate is tapped; the task
        // completes later and is handed to ReviewInfoListener.
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewInfoListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "Message Recovered" notification for a media label reopens this screen with the chat.
        setIntent(intent);
        // Read from the new intent; without the setIntent call above, getIntent would still return
        // the first intent.
        userName = intent.getStringExtra("EXTRA_USER_NAME");
        // When the extra is missing, the logged text is "null", because string concatenation turns
        // a null reference into that word.
        Log.e("titles", "" + userName);
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /** Rebuilds the screen so it reads the preferences and permissions afresh. */
    public void refreshStatuses() {
        // recreate runs onCreate again, so every listener, the prefs object and the review request
        // are set up anew.
        recreate();
    }

    /** The status saver and the text tools replace the home screen. */
    public void closeMainScreen() {
        finish();
    }

    /** The deleted-messages module opens over this screen, so Back returns here. */
    public void onDeletedModuleOpened() {
    }

    public void launchReview() {
        // The drawer is closed in every case, whether or not the review can run.
        drawerLayout.closeDrawers();
        if (reviewInfo == null) {
            // With no review info, the same failure listener that handles a failed launch is used,
            // given an IllegalStateException.
            new ReviewFailureListener(this).onFailure(new IllegalStateException("No review info"));
            return;
        }
        reviewManager.launchReviewFlow(this, reviewInfo)
                .addOnSuccessListener(new ReviewSuccessListener(this))
                .addOnFailureListener(new ReviewFailureListener(this))
                .addOnCompleteListener(ReviewCompleteListener.INSTANCE);
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on each Back press, and super.onBackPressed is not called, so Back
        // by itself never finishes the activity; leaving is left to the dialog's buttons.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.btnExit).setOnClickListener(new DismissAndFinishClickListener(dialog, this));
        dialog.findViewById(R.id.btnStay).setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.findViewById(R.id.btnRate).setOnClickListener(new AdsMarketClickListener(this));
        dialog.show();
    }
}
