/*
 * Displays one saved status file whose path and media type arrive as intent extras: images load
 * through Glide into an ImageView, and videos play in a VideoView with a MediaController. The back
 * and share buttons are handled by listeners that hold this activity, and a back press also asks a
 * shared AdManager to show an interstitial ad. Playback stops in onStop, and it pauses in onPause
 * only below Android N.
 */
package com.pelvavex.status.downloader.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.ui.listeners.ShareClickListener;
import app.ui.listeners.BackClickListener;
import app.deleted.audio.SavedMediaFragment;
import app.ads.interstitial.AdManager;

import app.statussaver.StatusFileRepository;

import statussaver.status.downloader.statusdownloader2020.R;

public final class StatusMediaActivity extends AppCompatActivity {
    public ImageView backButton;
    public ImageView statusImage;
    public ImageView shareButton;
    public VideoView videoView;
    public String filePath;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the animation applies to this activity's closing.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        try {
            // The shared AdManager is created on the first back press, with this activity as its
            // context, and is reused afterwards.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_media);

        try {
            new SavedMediaFragment();

            SharedPreferences prefs = getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE);
            prefs.edit();
            new StatusFileRepository(this);

            View statusView = findViewById(R.id.imageStatus);
            statusImage = (ImageView) statusView;
            View shareView = findViewById(R.id.imageShare);
            shareButton = (ImageView) shareView;

            View backImage = findViewById(R.id.imgBack);
            this.backButton = (ImageView) backImage;


            videoView = findViewById(R.id.videoView);


            getIntent().getStringExtra("EXTRA_FILE_NAME");
            filePath = getIntent().getStringExtra("EXTRA_COMPLETE_PATH");
            // A missing type extra defaults to false, so the file is treated as an image.
            boolean isVideo = getIntent().getBooleanExtra("EXTRA_MEDIA_TYPE", false);


            backButton.setOnClickListener(new BackClickListener(this));

            if (!isVideo) {
                statusImage.setVisibility(View.VISIBLE);
                if (videoView != null) {
                    videoView.setVisibility(View.GONE);
                }

                Glide.with(this).load(this.filePath).into(this.statusImage);


            } else {
                statusImage.setVisibility(View.GONE);
                if (videoView != null) {
                    videoView.setVisibility(View.VISIBLE);
                }
                playVideo();
            }


            shareButton.setOnClickListener(new ShareClickListener(this));

        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 24 and later, playback continues through onPause and stops only in onStop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (videoView != null) {
                videoView.pause();
            }
        }
    }

    /**
     * Builds a Uri from filePath, starts playback and attaches a MediaController anchored to the
     * video view; onCreate calls it inside its try block.
     */
    public final void playVideo() {
        Uri uri = Uri.parse(this.filePath);
        if (videoView != null) {
            videoView.setVideoURI(uri);
        }
        if (videoView != null) {
            videoView.start();
        }
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(this.videoView);
        videoView.setMediaController(mediaController);
    }

}
