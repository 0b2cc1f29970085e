/*
 * Shows one saved status item full screen, either as a video in the VideoView or as a bitmap
 * loaded by Glide into the image view, chosen by the EXTRA_MEDIA_TYPE flag. onCreate reads the
 * starting path and index from the launching intent. It then sets a swipe listener on the window's
 * decor view that moves currentIndex through the parcelled MediaFile list and reloads the item at
 * the new index. currentIndex and completePath are the shared state: a swipe that loads an item
 * updates both, and the save and share listeners are given this activity. playVideo restarts the
 * VideoView on a new path, and onPause and onStop halt playback.
 */
package com.pelvavex.status.downloader.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.ui.listeners.StatusSaverMediaCloseListener;
import app.ui.listeners.SaveMediaClickListener;
import app.ui.listeners.ShareMediaClickListener;
import app.model.MediaFile;
import app.statussaver.ChatAppPrefs;
import app.statussaver.StatusFileRepository;
import app.statussaver.SwipeTouchListener;

import java.util.ArrayList;

import statussaver.status.downloader.statusdownloader2020.R;

public final class StatusSaverMediaActivity extends AppCompatActivity {

    /**
     * Fallback index used when the intent carries no EXTRA_MEDIA_INDEX.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Position of the shown item in the intent's MediaFile list. Swipe wrapping can take it out of
     * the list range: it becomes -1 after a forward swipe at the end, and the list size after a
     * backward swipe at the start. The next swipe brings it back into range.
     */
    public int currentIndex;
    public StatusFileRepository fileRepository;
    /**
     * Bound to R.id.imageStatus, the same view as statusImage; this reference is switched between
     * visible and gone, while statusImage receives the Glide loads.
     */
    public ImageView statusView;
    public VideoView videoView;
    public ChatAppPrefs appPrefs = null;
    public ImageView statusImage = null;
    public ImageView saveImage = null;
    public ImageView shareImage = null;
    public ImageView backImage = null;
    /**
     * Path of the item on screen. It starts as EXTRA_COMPLETE_PATH and is replaced on each swipe
     * that loads an item. A null list entry becomes the text "null" through String.valueOf.
     */
    public String completePath = null;
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor preferencesEditor = null;

    @Override
    @SuppressLint({"CommitPrefEdits"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_media);
        View imageStatusView = findViewById(R.id.imageStatus);
        // checkNotNullExpressionValue throws NullPointerException if the layout lacks this id;
        // this runs before the try block, so the failure is not caught and onCreate stops.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageStatusView, "findViewById(R.id.imageStatus)");
        this.statusView = (ImageView) imageStatusView;
        this.appPrefs = new ChatAppPrefs(this);
        this.preferences = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferences = this.preferences;
        this.preferencesEditor = sharedPreferences == null ? null : sharedPreferences.edit();
        SharedPreferences prefs = this.preferences;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);
        // A missing flag reads as false, so only a launch with no stored flag writes true and
        // opens the swipe guide. The guide starts on top while this activity continues its own
        // setup below.
        if (!prefs.getBoolean("firstTime", false)) {
            SharedPreferences.Editor editor = this.preferencesEditor;
            if (editor != null) {
                // Removing and then putting the key in the same editor still leaves true stored;
                // apply writes it asynchronously.
                editor.remove("firstTime");
            }
            if (editor != null) {
                editor.putBoolean("firstTime", true);
            }
            if (editor != null) {
                editor.apply();
            }
            startActivity(new Intent(this, OneTimeSwipeActivity.class));
        }
        // Any RuntimeException from here on is caught at the end and only printed, so every step
        // after the failing one is skipped. For example, without EXTRA_COMPLETE_PATH the toString
        // call throws, and no media, swipe, save or share handling is set up.
        try {
            this.fileRepository = new StatusFileRepository(this);
            this.statusImage = (ImageView) findViewById(R.id.imageStatus);
            View saveView = findViewById(R.id.imageSave);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(saveView, "findViewById(R.id.imageSave)");
            this.saveImage = (ImageView) saveView;
            View shareView = findViewById(R.id.imageShare);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shareView, "findViewById(R.id.imageShare)");
            this.shareImage = (ImageView) shareView;
            this.videoView = (VideoView) findViewById(R.id.videoView);
            View backView = findViewById(R.id.imgBack);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backView, "findViewById(R.id.imgBack)");
            this.backImage = (ImageView) backView;
            ImageView backImage = this.backImage;
            if (backImage == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backImage");
                throw null;
            }
            backImage.setOnClickListener(new StatusSaverMediaCloseListener(this));
            // Used only by the save listener; the display itself works from completePath.
            final String fileName = getIntent().getStringExtra("EXTRA_FILE_NAME");
            this.completePath = getIntent().getStringExtra("EXTRA_COMPLETE_PATH").toString();
            // true selects the video branch; a missing extra means image.
            final boolean isVideo = getIntent().getBooleanExtra("EXTRA_MEDIA_TYPE", false);
            this.currentIndex = getIntent().getIntExtra("EXTRA_MEDIA_INDEX", DEFAULT_INDEX);
            // The list may be null. An empty list ends onCreate here, with no media shown and no
            // save or share listener. A null list carries on, and the swipe handlers throw
            // NullPointerException when they reach their checkNotNull calls.
            final ArrayList<MediaFile> mediaFiles = getIntent().getParcelableArrayListExtra("EXTRA_ARRAY_LIST");
            if (mediaFiles != null) {
                if (mediaFiles.size() == 0) {
                    return;
                } else {
                    mediaFiles.size();
                }
            }
            if (isVideo) {
                ImageView statusView = this.statusView;
                if (statusView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageStatus");
                    throw null;
                }
                statusView.setVisibility(View.GONE);
                VideoView videoView = this.videoView;
                if (videoView != null) {
                    videoView.setVisibility(View.VISIBLE);
                }
                String path = this.completePath;
                if (path == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completePath");
                    throw null;
                }
                playVideo(path);
                // Swipes step forward or back through the video list
                SwipeTouchListener videoSwipeListener = new SwipeTouchListener(this) {
                    @Override
                    public void onSwipeLeft() {
                        int index = StatusSaverMediaActivity.this.currentIndex;
                        ArrayList<MediaFile> list = mediaFiles;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                        // The bound check runs before the increment, so it stops at the last item.
                        // With 3 items and index 1, next becomes 2, the last one.
                        if (index < list.size() - 1) {
                            StatusSaverMediaActivity activity = StatusSaverMediaActivity.this;
                            int next = ++activity.currentIndex;
                            MediaFile mediaFile = mediaFiles.get(next);
                            // A null entry gives the path text "null", which is still passed to
                            // playVideo.
                            activity.completePath = String.valueOf(mediaFile == null ? null : mediaFile.absolutePath);
                            StatusSaverMediaActivity player = StatusSaverMediaActivity.this;
                            String path = player.completePath;
                            if (path == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completePath");
                                throw null;
                            }
                            player.playVideo(path);
                        } else {
                            // Past the end the index wraps to before the first item, but nothing new
                            // is played on this swipe. The next swipe plays the first item.
                            StatusSaverMediaActivity.this.currentIndex = -1;
                        }
                    }

                    @Override
                    public void onSwipeRight() {
                        // Shown on every backward swipe of a video, whether or not an item loads.
                        Toast.makeText(StatusSaverMediaActivity.this, "Swipe Right", Toast.LENGTH_LONG).show();
                        StatusSaverMediaActivity activity = StatusSaverMediaActivity.this;
                        int index = activity.currentIndex;
                        Integer size = null;
                        // The check runs before the decrement. From index 0 nothing is played and
                        // the index wraps below.
                        if (index > 0) {
                            index--;
                            activity.currentIndex = index;
                            ArrayList<MediaFile> list = mediaFiles;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                            MediaFile mediaFile = list.get(StatusSaverMediaActivity.this.currentIndex);
                            activity.completePath = String.valueOf(mediaFile == null ? null : mediaFile.absolutePath);
                            StatusSaverMediaActivity player = StatusSaverMediaActivity.this;
                            String path = player.completePath;
                            if (path == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completePath");
                                throw null;
                            }
                            player.playVideo(path);
                        } else {
                            // With 3 items and index 0, the index becomes 3. The next backward
                            // swipe passes the check, drops it to 2 and plays the last item.
                            ArrayList<MediaFile> list = mediaFiles;
                            if (list != null) {
                                size = list.size();
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNull(size);
                            activity.currentIndex = size;
                        }
                    }
                };
                // A touch listener on the decor view receives the touches that no child view
                // consumes.
                getWindow().getDecorView().setOnTouchListener(videoSwipeListener);
            } else {
                ImageView statusView = this.statusView;
                if (statusView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageStatus");
                    throw null;
                }
                statusView.setVisibility(View.VISIBLE);
                VideoView videoView = this.videoView;
                if (videoView != null) {
                    videoView.setVisibility(View.GONE);
                }
                ImageView statusImage = this.statusImage;
                if (statusImage != null) {
                    RequestManager requestManager = Glide.with(this);
                    String path = this.completePath;
                    if (path == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completePath");
                        throw null;
                    }
                    // Only the first image is loaded as a bitmap; the swipe loads below call load
                    // without asBitmap.
                    requestManager.asBitmap().load(path).into(statusImage);
                }
                // Swipes step forward or back through the image list
                SwipeTouchListener imageSwipeListener = new SwipeTouchListener(this) {
                    @Override
                    public void onSwipeLeft() {
                        int index = StatusSaverMediaActivity.this.currentIndex;
                        ArrayList<MediaFile> list = mediaFiles;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                        StatusSaverMediaActivity activity;
                        int newIndex;
                        // Like the video path, this increments currentIndex first and loads that
                        // item. After a swipe the index points at the item on screen.
                        if (index < list.size() - 1) {
                            activity = StatusSaverMediaActivity.this;
                            ImageView statusImage = activity.statusImage;
                            if (statusImage == null) {
                                // With no image view the swipe does nothing, and currentIndex is
                                // left unchanged.
                                return;
                            }
                            ArrayList<MediaFile> files = mediaFiles;
                            RequestManager requestManager = Glide.with(activity);
                            activity.currentIndex++;
                            MediaFile mediaFile = files.get(activity.currentIndex);
                            // Glide receives null for a null entry.
                            requestManager.load(mediaFile == null ? null : mediaFile.absolutePath).into(statusImage);
                            MediaFile current = files.get(activity.currentIndex);
                            activity.completePath = String.valueOf(current != null ? current.absolutePath : null);
                            newIndex = activity.currentIndex;
                        } else {
                            activity = StatusSaverMediaActivity.this;
                            // At the last item the index wraps to before the first without loading
                            // an image. The next swipe shows the first item.
                            newIndex = -1;
                        }
                        // In the loading branch newIndex already equals currentIndex, so only the
                        // wrap case changes the index here.
                        activity.currentIndex = newIndex;
                    }

                    @Override
                    public void onSwipeRight() {
                        StatusSaverMediaActivity activity = StatusSaverMediaActivity.this;
                        int index = activity.currentIndex;
                        Integer size = null;
                        // This decrements and then loads the item at currentIndex, so the shown
                        // item and the index stay the same.
                        if (index > 0) {
                            ImageView statusImage = activity.statusImage;
                            // With no image view the index is left unchanged, though swipeCount
                            // below still increases.
                            if (statusImage != null) {
                                activity.currentIndex = activity.currentIndex - 1;
                                ArrayList<MediaFile> list = mediaFiles;
                                RequestManager requestManager = Glide.with(activity);
                                MediaFile mediaFile;
                                String path;
                                if (list != null && (mediaFile = list.get(activity.currentIndex)) != null) {
                                    path = mediaFile.absolutePath;
                                } else {
                                    path = null;
                                }
                                // A null list or null entry makes Glide load null; a null list
                                // then throws at the checkNotNull below.
                                requestManager.load(path).into(statusImage);
                                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                                MediaFile current = list.get(activity.currentIndex);
                                activity.completePath = String.valueOf(current != null ? current.absolutePath : null);
                            }
                        } else {
                            ArrayList<MediaFile> list = mediaFiles;
                            if (list != null) {
                                size = list.size();
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNull(size);
                            // This is the same wrap as in the video handler: 4 items at index 0
                            // give 4, and the next backward swipe shows item 3.
                            activity.currentIndex = size;
                        }
                        // Incremented on every backward image swipe, including wraps and swipes
                        // that load nothing; forward swipes and video swipes leave it unchanged.
                        StatusSaverController.swipeCount++;
                    }
                };
                getWindow().getDecorView().setOnTouchListener(imageSwipeListener);
            }
            ImageView saveImage = this.saveImage;
            if (saveImage == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveImage");
                throw null;
            }
            // The save listener gets the original EXTRA_FILE_NAME, but names the copy after
            // completePath, which follows the swiped item.
            saveImage.setOnClickListener(new SaveMediaClickListener(this, fileName));
            ImageView shareImage = this.shareImage;
            if (shareImage != null) {
                // The share listener is given the activity rather than a path.
                shareImage.setOnClickListener(new ShareMediaClickListener(this));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shareImage");
                throw null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        // Stopping here ends playback whenever the activity leaves the screen; this class has no
        // onStart or onResume that restarts it.
        super.onStop();
        VideoView videoView = this.videoView;
        if (videoView == null) {
            return;
        }
        videoView.stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below API 24 the video pauses along with the activity. On 24 and above it keeps playing
        // while the activity is paused, for example in multi-window mode, until onStop stops it.
        if (Build.VERSION.SDK_INT < 24) {
            VideoView videoView = this.videoView;
            if (videoView == null) {
                return;
            }
            videoView.pause();
        }
    }

    public final void playVideo(String path) {
        // The path is used as given; Uri.parse does not check that the file exists.
        Uri uri = Uri.parse(path);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "parse(path)");
        VideoView videoView = this.videoView;
        if (videoView != null) {
            // Stops the video view directly; the activity's own lifecycle stays as it is.
            videoView.stopPlayback();
            videoView.setVideoURI(uri);
        }
        if (videoView != null) {
            // start is called right after setVideoURI; VideoView waits until the media is prepared
            // before it actually plays.
            videoView.start();
        }
        // A new controller is created and attached on every call, replacing the previous one.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(this.videoView);
        // A null VideoView skips the playback steps above but throws NullPointerException here.
        kotlin.jvm.internal.Intrinsics.checkNotNull(videoView);
        videoView.setMediaController(mediaController);
    }
}
