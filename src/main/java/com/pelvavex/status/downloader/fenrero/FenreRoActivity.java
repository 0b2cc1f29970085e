/*
 * Sets up three tabs over a ViewPager and keeps exactly one tab highlighted. The tab click
 * listeners and the page change listener both go through the same two steps, unselectTabs and then
 * selectTab, so a tap and a swipe leave the same look. The click listeners read the public tab
 * fields and call those two methods on this activity.
 */
package com.pelvavex.status.downloader.fenrero;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.fenrero.BackClickListener;
import app.fenrero.EmojiTabClickListener;
import app.fenrero.DirectChatTabClickListener;
import app.fenrero.StyleTabClickListener;
import app.fenrero.sections.TabPagerAdapter;

import statussaver.status.downloader.statusdownloader2020.R;

/**
 * Text tools screen: three pages (emoji art, text styles, direct chat) under three tabs that
 * follow the pager whether it is moved by a tab click or by a swipe.
 */
public final class FenreRoActivity extends AppCompatActivity {
    public TextView emojiTab;
    public TextView styleTab;
    public TextView directChatTab;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenre_ro);
        // The view ids do not match the tab roles: imagesTV is emoji art, videosTV is text styles
        // and savedTV is direct chat.
        emojiTab = findViewById(R.id.imagesTV);
        styleTab = findViewById(R.id.videosTV);
        directChatTab = findViewById(R.id.savedTV);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                unselectTabs();
                // Same index mapping as the click listeners: 0 is emoji, 1 is styles, and any
                // other position is direct chat.
                selectTab(position == 0 ? emojiTab : position == 1 ? styleTab : directChatTab);
            }
        });
        emojiTab.setOnClickListener(new EmojiTabClickListener(this, viewPager));
        styleTab.setOnClickListener(new StyleTabClickListener(this, viewPager));
        directChatTab.setOnClickListener(new DirectChatTabClickListener(this, viewPager));
        findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));
        // The pager starts on page 0, and no page-selected event fires for that first page, so the
        // first tab is highlighted here.
        unselectTabs();
        selectTab(emojiTab);
    }

    public void unselectTabs() {
        for (TextView tab : new TextView[]{emojiTab, styleTab, directChatTab}) {
            // Every tab gets the idle colours, a white background with dark text, which selectTab
            // then inverts for one tab.
            tab.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            tab.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    /**
     * Only colours the given tab; without a prior unselectTabs, the previous tab would stay
     * highlighted too.
     */
    public void selectTab(TextView tab) {
        tab.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tab.setTextColor(ContextCompat.getColor(this, R.color.white));
    }
}
