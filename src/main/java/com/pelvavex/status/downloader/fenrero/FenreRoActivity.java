package com.pelvavex.status.downloader.fenrero;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.fenrero.BackClickListener;
import app.fenrero.ImagesTabClickListener;
import app.fenrero.SavedTabClickListener;
import app.fenrero.VideosTabClickListener;
import app.fenrero.sections.TabPagerAdapter;

import statussaver.status.downloader.statusdownloader2020.R;

/**
 * Text tools screen: three pages (emoji art, text styles, direct chat) under three tabs that
 * follow the pager whether it is moved by a tab click or by a swipe.
 */
public final class FenreRoActivity extends AppCompatActivity {
    public TextView imagesTV;
    public TextView videosTV;
    public TextView savedTV;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenre_ro);
        imagesTV = findViewById(R.id.imagesTV);
        videosTV = findViewById(R.id.videosTV);
        savedTV = findViewById(R.id.savedTV);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                unselectTabs();
                selectTab(position == 0 ? imagesTV : position == 1 ? videosTV : savedTV);
            }
        });
        imagesTV.setOnClickListener(new ImagesTabClickListener(this, viewPager));
        videosTV.setOnClickListener(new VideosTabClickListener(this, viewPager));
        savedTV.setOnClickListener(new SavedTabClickListener(this, viewPager));
        findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));
        unselectTabs();
        selectTab(imagesTV);
    }

    public void unselectTabs() {
        for (TextView tab : new TextView[]{imagesTV, videosTV, savedTV}) {
            tab.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            tab.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    public void selectTab(TextView tab) {
        tab.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tab.setTextColor(ContextCompat.getColor(this, R.color.white));
    }
}
