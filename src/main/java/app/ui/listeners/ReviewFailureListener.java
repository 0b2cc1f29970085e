package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.pelvavex.status.downloader.activities.MainActivity;

import g.p.b.e_2;

public final class ReviewFailureListener implements d.e.b.f.a.g.b_2 {
    public final MainActivity activity;

    public ReviewFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(Exception it) {
        MainActivity this$0 = activity;
        int requestCode = MainActivity.REQUEST_CODE;
        e_2.d(this$0, "this$0");

        Log.e("reviewManager", e_2.i("Fail ", it));
        // This opens a market URI, which needs an app that handles that scheme.
        this$0.startActivity(
                new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=statussaver.status.downloader.statusdownloader2020")
                )
        );
    }
}
