package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.pelvavex.status.downloader.activities.MainActivity;

import g.p.b.e_2;

public final class ReviewSuccessListener implements d.e.b.f.a.g.c_2 {

    public final MainActivity activity;

    public ReviewSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object result) {
        MainActivity this$0 = activity;
        Void reviewResult = (Void) result;
        int requestCode = MainActivity.REQUEST_CODE;
        e_2.d(this$0, "this$0");

        if (reviewResult == null) {
            this$0.startActivity(
                    new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=statussaver.status.downloader.statusdownloader2020")
                    )
            );
        }
        // This logs at error level even though the review succeeded.
        Log.e("reviewManager", e_2.i("Success ", reviewResult));
    }
}
