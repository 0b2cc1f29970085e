package com.pelvavex.status.downloader.deletedmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.c.j_2;
import c.n.b.c0;
import c.n.b.m0;

import app.statussaver.core.feature.ads.AdManager;
import app.statussaver.core.feature.deleted.BackClickListener;
import app.statussaver.core.feature.deleted.DeletedChatsClickListener;
import app.statussaver.core.feature.deleted.DeletedChatsFragment;
import app.statussaver.core.feature.deleted.DeletedMediaClickListener;

import g.p.b.e_2;

import statussaver.status.downloader.statusdownloader2020.R;

/**
 * Activity hosting the deleted chats and deleted media tabs; the chats tab is selected and its
 * fragment shown on creation.
 */
public final class DeletedModule extends j_2 {
    public static final CompanionObject Companion = new CompanionObject(null);
    public static boolean isDeletedLoaded;
    public static boolean isFirstLaunch;
    public static int selectedTabIndex;
    public ImageView imgBack;
    public TextView selectedTab;
    public TextView deletedChats;
    public TextView deletedMedia;

    public static final class CompanionObject {
        public CompanionObject(g.p.b.c_2 marker) {
        }
    }

    /**
     * Restores the current tab to white background and dark text, then clears the selection so no
     * tab is marked; with no tab selected only the ad is shown.
     */
    public final void resetSelectedTab() {
        TextView textView = this.selectedTab;
        if (textView != null) {
            e_2.b(textView);
            textView.setBackground(c.i.c.a.c(this, R.color.white));
            TextView previousTab = this.selectedTab;
            e_2.b(previousTab);
            previousTab.setTextColor(c.i.c.a.b(this, R.color.colorPrimaryDark));
            // Cleared so a later reset does nothing to this tab until selectTab sets one again.
            this.selectedTab = null;
        }
        showAd();
    }

    /**
     * Marks the given tab as selected with the selected background and white text; the previous
     * tab is not restyled here, so callers reset first.
     */
    public final void selectTab(TextView tabText) {
        this.selectedTab = tabText;
        e_2.b(tabText);
        tabText.setBackground(c.i.c.a.c(this, R.drawable.tab_selected_bg));
        TextView textView = this.selectedTab;
        e_2.b(textView);
        textView.setTextColor(c.i.c.a.b(this, R.color.white));
        showAd();
    }

    /**
     * Creates the shared AdManager on first use with this activity, then shows an ad; runtime
     * failures are only logged so tab switching and back never fail because of ads.
     */
    public final void showAd() {
        try {
            if (AdManager.instance == null) {
                AdManager.instance = new AdManager(this);
            }
            AdManager adManager = AdManager.instance;
            if (adManager != null) {
                adManager.show();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Hand the back press to the activity's back dispatcher
        t.b();
        // Runs after the back dispatch, so an ad is requested even when the activity is closing.
        showAd();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_deleted_module);
        View chatsView = findViewById(R.id.deletedChats);
        e_2.c(chatsView, "findViewById(R.id.deletedChats)");
        TextView chatsText = (TextView) chatsView;
        this.deletedChats = chatsText;
        View mediaView = findViewById(R.id.deletedMedia);
        e_2.c(mediaView, "findViewById(R.id.deletedMedia)");
        TextView mediaText = (TextView) mediaView;
        this.deletedMedia = mediaText;
        View backView = findViewById(R.id.imgBack);
        e_2.c(backView, "findViewById(R.id.imgBack)");
        this.imgBack = (ImageView) backView;
        // Run before selecting the initial tab; selectedTab is still null here, so this only
        // requests an ad.
        resetSelectedTab();
        TextView initialTab = this.deletedChats;
        if (initialTab != null) {
            selectTab(initialTab);
            // The chats fragment replaces whatever occupies frameContainer, matching the chats tab
            // selected just above.
            DeletedChatsFragment deletedChatsFragment = new DeletedChatsFragment();
            c0 fragmentManager = q();
            m0 transaction = new c.n.b.a(fragmentManager);
            transaction.g(R.id.frameContainer, deletedChatsFragment);
            // Commit schedules the transaction; the fragment is attached asynchronously, not by
            // the time listeners below are set.
            transaction.c();
            TextView chatsTab = this.deletedChats;
            if (chatsTab != null) {
                chatsTab.setOnClickListener(new DeletedChatsClickListener(this));
                TextView mediaTab = this.deletedMedia;
                if (mediaTab != null) {
                    mediaTab.setOnClickListener(new DeletedMediaClickListener(this));
                    ImageView imageView = this.imgBack;
                    if (imageView != null) {
                        imageView.setOnClickListener(new BackClickListener(this));
                    } else {
                        e_2.j("imgBack");
                        throw null;
                    }
                } else {
                    e_2.j("deletedMedia");
                    throw null;
                }
            } else {
                e_2.j("deletedChats");
                throw null;
            }
        } else {
            e_2.j("deletedChats");
            throw null;
        }
    }
}
