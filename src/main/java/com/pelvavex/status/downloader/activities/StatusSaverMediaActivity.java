package com.pelvavex.status.downloader.activities;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.FragmentActivity;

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

/**
 * Full-screen viewer for one status file, picked by the intent extras. A swipe on the window moves
 * through the list passed in EXTRA_ARRAY_LIST, and currentIndex tracks the position.
 */
public final class StatusSaverMediaActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public int currentIndex;
    public StatusFileRepository dataHelperClass;
    public ImageView statusView;
    public VideoView videoView;
    public ChatAppPrefs toolHelper = null;
    public ImageView statusImage = null;
    public ImageView saveImage = null;
    public ImageView shareImage = null;
    public ImageView backImage = null;
    public String completePath = null;
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor preferencesEditor = null;

    @Override
    @SuppressLint({"CommitPrefEdits"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_media);
        View findViewById = findViewById(R.id.imageStatus);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.imageStatus)");
        this.statusView = (ImageView) findViewById;
        this.toolHelper = new ChatAppPrefs(this);
        this.preferences = getApplicationContext().getSharedPreferences("MyPref", 0);
        SharedPreferences sharedPreferences = this.preferences;
        this.preferencesEditor = sharedPreferences == null ? null : sharedPreferences.edit();
        SharedPreferences prefs = this.preferences;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);
        // On the first launch the flag is missing and reads as false, so the swipe tutorial opens
        // once. Later launches find true and skip it.
        if (!prefs.getBoolean("firstTime", false)) {
            SharedPreferences.Editor editor = this.preferencesEditor;
            if (editor != null) {
                editor.remove("firstTime");
            }
            SharedPreferences.Editor editor2 = this.preferencesEditor;
            if (editor2 != null) {
                editor2.putBoolean("firstTime", true);
            }
            SharedPreferences.Editor editor3 = this.preferencesEditor;
            if (editor3 != null) {
                editor3.apply();
            }
            startActivity(new Intent(this, (Class<?>) OneTimeSwipeActivity.class));
        }
        // Any RuntimeException while reading extras or wiring views is only printed. The activity
        // then stays open with whatever was set up before the failure.
        try {
            this.dataHelperClass = new StatusFileRepository(this);
            this.statusImage = (ImageView) findViewById(R.id.imageStatus);
            View findViewById2 = findViewById(R.id.imageSave);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.imageSave)");
            this.saveImage = (ImageView) findViewById2;
            View findViewById3 = findViewById(R.id.imageShare);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.imageShare)");
            this.shareImage = (ImageView) findViewById3;
            this.videoView = (VideoView) findViewById(R.id.videoView);
            View findViewById4 = findViewById(R.id.imgBack);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.imgBack)");
            this.backImage = (ImageView) findViewById4;
            ImageView imageView = this.backImage;
            if (imageView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backImage");
                throw null;
            }
            imageView.setOnClickListener(new StatusSaverMediaCloseListener(this));
            final String stringExtra = getIntent().getStringExtra("EXTRA_FILE_NAME");
            // If EXTRA_COMPLETE_PATH is absent this throws a NullPointerException. The catch below
            // swallows it, so no save or share listeners get attached.
            this.completePath = getIntent().getStringExtra("EXTRA_COMPLETE_PATH").toString();
            final boolean booleanExtra = getIntent().getBooleanExtra("EXTRA_MEDIA_TYPE", false);
            // The index is used directly with the list and is not checked against its size.
            this.currentIndex = getIntent().getIntExtra("EXTRA_MEDIA_INDEX", DEFAULT_INDEX);
            final ArrayList<MediaFile> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("EXTRA_ARRAY_LIST");
            // An empty list returns here, before any view is shown or listener attached. A null
            // list falls through, and a swipe later fails its not-null check.
            if (parcelableArrayListExtra != null) {
                if (parcelableArrayListExtra.size() == 0) {
                    return;
                } else {
                    parcelableArrayListExtra.size();
                }
            }
            // True means the file is a video. The image view is hidden, the video view is shown,
            // and playback starts on the given path.
            if (booleanExtra) {
                ImageView imageView2 = this.statusView;
                if (imageView2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageStatus");
                    throw null;
                }
                // The numbers are View visibility constants: 8 is GONE and 0 is VISIBLE.
                imageView2.setVisibility(8);
                VideoView videoView = this.videoView;
                if (videoView != null) {
                    videoView.setVisibility(0);
                }
                String str = this.completePath;
                if (str == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completePath");
                    throw null;
                }
                playVideo(str);
                // Swipes step forward or back through the video list
                SwipeTouchListener videoSwipeListener = new SwipeTouchListener(this) {
                    @Override
                    public void onSwipeLeft() {
                        int index = StatusSaverMediaActivity.this.currentIndex;
                        ArrayList<MediaFile> list = parcelableArrayListExtra;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                        // The bound check runs before the increment, so it stops at the last item.
                        // With 3 items and index 1, next becomes 2, the last one.
                        if (index < list.size() - 1) {
                            StatusSaverMediaActivity activity = StatusSaverMediaActivity.this;
                            int next = ++activity.currentIndex;
                            MediaFile mediaFile = parcelableArrayListExtra.get(next);
                            // String.valueOf turns a null entry or null path into the text "null",
                            // so completePath is never null after this.
                            activity.completePath = String.valueOf(mediaFile == null ? null : mediaFile.absolutePath);
                            StatusSaverMediaActivity activity2 = StatusSaverMediaActivity.this;
                            String path = activity2.completePath;
                            if (path == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completePath");
                                throw null;
                            }
                            activity2.playVideo(path);
                        } else {
                            // Past the end the index wraps to before the first item, but nothing new
                            // is played on this swipe. The next swipe plays the first item.
                            StatusSaverMediaActivity.this.currentIndex = -1;
                        }
                    }

                    @Override
                    public void onSwipeRight() {
                        Toast.makeText(StatusSaverMediaActivity.this, "Swipe Right", 1).show();
                        StatusSaverMediaActivity activity = StatusSaverMediaActivity.this;
                        int index = activity.currentIndex;
                        Integer size = null;
                        // The check runs before the decrement. From index 0 nothing is played and
                        // the index wraps below.
                        if (index > 0) {
                            index--;
                            activity.currentIndex = index;
                            ArrayList<MediaFile> list = parcelableArrayListExtra;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                            MediaFile mediaFile = list.get(StatusSaverMediaActivity.this.currentIndex);
                            activity.completePath = String.valueOf(mediaFile == null ? null : mediaFile.absolutePath);
                            StatusSaverMediaActivity activity2 = StatusSaverMediaActivity.this;
                            String path = activity2.completePath;
                            if (path == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completePath");
                                throw null;
                            }
                            activity2.playVideo(path);
                        } else {
                            // Below zero the index jumps to the list size, one past the last valid
                            // position. The next swipe right steps back to the last item.
                            ArrayList<MediaFile> list = parcelableArrayListExtra;
                            if (list != null) {
                                size = list.size();
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNull(size);
                            activity.currentIndex = size;
                        }
                    }
                };
                // The listener sits on the decor view, so swipes anywhere in the window change the
                // item.
                getWindow().getDecorView().setOnTouchListener(videoSwipeListener);
            } else {
                ImageView imageView3 = this.statusView;
                if (imageView3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageStatus");
                    throw null;
                }
                imageView3.setVisibility(0);
                VideoView videoView2 = this.videoView;
                if (videoView2 != null) {
                    videoView2.setVisibility(8);
                }
                ImageView imageView4 = this.statusImage;
                if (imageView4 != null) {
                    RequestManager requestManager = Glide.with((FragmentActivity) this);
                    String str2 = this.completePath;
                    if (str2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completePath");
                        throw null;
                    }
                    // asBitmap loads a single decoded frame, so an animated file shows as a still
                    // image.
                    requestManager.asBitmap().load(str2).into(imageView4);
                }
                // Swipes step forward or back through the image list
                SwipeTouchListener imageSwipeListener = new SwipeTouchListener(this) {
                    @Override
                    public void onSwipeLeft() {
                        int index = StatusSaverMediaActivity.this.currentIndex;
                        ArrayList<MediaFile> list = parcelableArrayListExtra;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                        StatusSaverMediaActivity activity;
                        int newIndex;
                        // Like the video path, this increments currentIndex first and loads that
                        // item. After a swipe the index points at the item on screen.
                        if (index < list.size() - 1) {
                            activity = StatusSaverMediaActivity.this;
                            ImageView imageView5 = activity.statusImage;
                            if (imageView5 == null) {
                                // Without the image view the swipe does nothing, and the index
                                // stays unchanged.
                                return;
                            }
                            ArrayList<MediaFile> files = parcelableArrayListExtra;
                            RequestManager requestManager = Glide.with((FragmentActivity) activity);
                            activity.currentIndex++;
                            MediaFile mediaFile = files.get(activity.currentIndex);
                            requestManager.load(mediaFile == null ? null : mediaFile.absolutePath).into(imageView5);
                            MediaFile current = files.get(activity.currentIndex);
                            activity.completePath = String.valueOf(current != null ? current.absolutePath : null);
                            newIndex = activity.currentIndex;
                        } else {
                            activity = StatusSaverMediaActivity.this;
                            // At the last item the index wraps to before the first without loading
                            // an image. The next swipe shows the first item.
                            newIndex = -1;
                        }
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
                            ImageView imageView5 = activity.statusImage;
                            if (imageView5 != null) {
                                activity.currentIndex = activity.currentIndex - 1;
                                ArrayList<MediaFile> list = parcelableArrayListExtra;
                                RequestManager requestManager = Glide.with((FragmentActivity) activity);
                                MediaFile mediaFile;
                                String path;
                                if (list != null && (mediaFile = list.get(activity.currentIndex)) != null) {
                                    path = mediaFile.absolutePath;
                                } else {
                                    path = null;
                                }
                                requestManager.load(path).into(imageView5);
                                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                                MediaFile current = list.get(activity.currentIndex);
                                activity.completePath = String.valueOf(current != null ? current.absolutePath : null);
                            }
                        } else {
                            ArrayList<MediaFile> list = parcelableArrayListExtra;
                            if (list != null) {
                                size = list.size();
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNull(size);
                            activity.currentIndex = size;
                        }
                        // The counter goes up on every right swipe on images, including the wrap
                        // branch and the no-view case.
                        StatusSaverController.swipeCount++;
                    }
                };
                getWindow().getDecorView().setOnTouchListener(imageSwipeListener);
            }
            ImageView imageView5 = this.saveImage;
            if (imageView5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveImage");
                throw null;
            }
            // The save listener gets the original EXTRA_FILE_NAME, but names the copy after
            // completePath, which follows the swiped item.
            imageView5.setOnClickListener(new SaveMediaClickListener(this, stringExtra));
            ImageView imageView6 = this.shareImage;
            if (imageView6 != null) {
                imageView6.setOnClickListener(new ShareMediaClickListener(this));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shareImage");
                throw null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops playback entirely, not just a pause, so returning to the activity does not resume the
     * video.
     */
    @Override
    public void onStop() {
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
        // Only below API 24 is the video paused here. From 24 on, a paused but visible window,
        // such as in multi-window mode, keeps playing until onStop.
        if (Build.VERSION.SDK_INT < 24) {
            VideoView videoView = this.videoView;
            if (videoView == null) {
                return;
            }
            videoView.pause();
        }
    }

    /**
     * Stops any current playback, then starts the new path. A new MediaController is attached on
     * every call, so each swipe replaces the controller.
     */
    public final void playVideo(String path) {
        Uri parse = Uri.parse(path);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse, "parse(path)");
        VideoView videoView = this.videoView;
        if (videoView != null) {
            // Stops the video view directly; the activity's own lifecycle stays as it is.
            videoView.stopPlayback();
            videoView.setVideoURI(parse);
        }
        VideoView videoView2 = this.videoView;
        if (videoView2 != null) {
            videoView2.start();
        }
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(this.videoView);
        VideoView videoView3 = this.videoView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(videoView3);
        videoView3.setMediaController(mediaController);
    }
}
