package app.ui.listeners;

import android.util.Log;

import com.pelvavex.status.downloader.activities.LoadingActivity;

/**
 * a() and b() both open the main activity, so the splash is left either way. c() only logs.
 */
public final class LoadingFullScreenCallback extends d.e.b.d.a.l {
    public final LoadingActivity activity;

    public LoadingFullScreenCallback(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public void a() {
        this.activity.openMainActivity();
        Log.e(this.activity.logTag, "Ad was dismissed.");
    }

    @Override
    public void b(d.e.b.d.a.a adError) {
        this.activity.openMainActivity();
        Log.e(this.activity.logTag, "Ad was Failed To Show.");
    }

    @Override
    public void c() {
        Log.e(this.activity.logTag, "Ad showed fullscreen content.");
    }
}
