/*
 * Shows a single swipe layout and connects its skip card to a SkipClickListener that receives this
 * activity; the activity keeps no other state.
 */
package com.pelvavex.status.downloader.activities;

import android.os.Bundle;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.SkipClickListener;

import statussaver.status.downloader.statusdownloader2020.R;

public final class OneTimeSwipeActivity extends AppCompatActivity {
    public final static int INITIAL_SWIPE_PAGE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_onetime);

        // The cast assumes btnSkip in this layout is a CardView.
        CardView skipButton = (CardView) findViewById(R.id.btnSkip);
        skipButton.setOnClickListener(new SkipClickListener(this));
    }
}
