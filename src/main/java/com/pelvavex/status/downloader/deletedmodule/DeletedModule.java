/*
 * Hosts two tabs, one for deleted chats and one for deleted media, above a shared fragment
 * container. onCreate binds the views, clears any tab highlight, highlights the chats tab and
 * places a DeletedChatsFragment in frameContainer, then attaches the three click listeners. The
 * only shared state is selectedTab, which resetSelectedTab and selectTab both use to move the
 * highlight. Each of those two methods, and every back press, ends with showAd, so each highlight
 * change also tries to show an interstitial.
 */
package com.pelvavex.status.downloader.deletedmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.interstitial.AdManager;
import app.status.tabs.BackClickListener;
import app.status.tabs.DeletedChatsClickListener;
import app.status.tabs.DeletedChatsFragment;
import app.status.tabs.DeletedMediaClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import statussaver.status.downloader.statusdownloader2020.R;

public final class DeletedModule extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * These static flags are shared by every instance and can be read or set from other classes
     * without a reference to the activity.
     */
    public static boolean isActionMode;
    public static boolean isOpeningChat;
    public static int selectedCount;
    public ImageView imgBack;
    /**
     * Holds the currently highlighted tab, or null when none is highlighted; resetSelectedTab
     * reads it to restore the tab's default look.
     */
    public TextView selectedTab;
    public TextView deletedChats;
    public TextView deletedMedia;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Restores the white background and primary-dark text on the highlighted tab and clears the
     * field; with no tab highlighted, only the ad step runs.
     */
    public final void resetSelectedTab() {
        TextView previousTab = this.selectedTab;
        if (previousTab != null) {
            previousTab.setBackground(ContextCompat.getDrawable(this, R.color.white));
            previousTab.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            this.selectedTab = null;
        }
        showAd();
    }

    /**
     * The field is assigned before the null check, so a null argument leaves selectedTab null and
     * then throws.
     */
    public final void selectTab(TextView tabText) {
        this.selectedTab = tabText;
        Intrinsics.checkNotNull(tabText);
        tabText.setBackground(ContextCompat.getDrawable(this, R.drawable.tab_selected_bg));
        tabText.setTextColor(ContextCompat.getColor(this, R.color.white));
        showAd();
    }

    /**
     * Creates the shared AdManager.instance on first use, passing this activity, and then asks it
     * to show interstitials. Any RuntimeException is printed instead of thrown, so an ad failure
     * can't break tab switching or back navigation.
     */
    public final void showAd() {
        try {
            if (AdManager.instance == null) {
                AdManager.instance = new AdManager(this);
            }
            AdManager adManager = AdManager.instance;
            if (adManager != null) {
                adManager.showInterstitialAds();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Hand the back press to the activity's back dispatcher
        getOnBackPressedDispatcher().onBackPressed();
        // The ad attempt runs only after the dispatcher has handled the press.
        showAd();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must provide deletedChats, deletedMedia, imgBack and frameContainer; each
        // lookup below throws if its id is absent.
        setContentView(R.layout.activity_deleted_module);
        View chatsView = findViewById(R.id.deletedChats);
        Intrinsics.checkNotNullExpressionValue(chatsView, "findViewById(R.id.deletedChats)");
        TextView chatsText = (TextView) chatsView;
        this.deletedChats = chatsText;
        View mediaView = findViewById(R.id.deletedMedia);
        Intrinsics.checkNotNullExpressionValue(mediaView, "findViewById(R.id.deletedMedia)");
        TextView mediaText = (TextView) mediaView;
        this.deletedMedia = mediaText;
        View backView = findViewById(R.id.imgBack);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(R.id.imgBack)");
        this.imgBack = (ImageView) backView;
        // At creation selectedTab is still null, so this reset only tries an ad, and selectTab
        // then tries a second one.
        resetSelectedTab();
        TextView initialTab = this.deletedChats;
        if (initialTab != null) {
            selectTab(initialTab);
            DeletedChatsFragment deletedChatsFragment = new DeletedChatsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes any fragment already in frameContainer, including one the fragment
            // manager restored from the saved state, so only the new chats fragment remains.
            transaction.replace(R.id.frameContainer, deletedChatsFragment);
            transaction.commit();
            TextView chatsTab = this.deletedChats;
            if (chatsTab != null) {
                // Each listener is built with this activity as its only argument.
                chatsTab.setOnClickListener(new DeletedChatsClickListener(this));
                TextView mediaTab = this.deletedMedia;
                if (mediaTab != null) {
                    mediaTab.setOnClickListener(new DeletedMediaClickListener(this));
                    ImageView backButton = this.imgBack;
                    if (backButton != null) {
                        backButton.setOnClickListener(new BackClickListener(this));
                    } else {
                        // When the field is null, a Kotlin UninitializedPropertyAccessException
                        // naming the field is thrown; the same pattern repeats in the branches
                        // below.
                        Intrinsics.throwUninitializedPropertyAccessException("imgBack");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deletedMedia");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("deletedChats");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("deletedChats");
            throw null;
        }
    }
}
