/*
 * Handles the failure of a Play Services task by logging the exception under reviewManager and
 * then opening this app's store page with a VIEW intent as a fallback.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.pelvavex.status.downloader.activities.MainActivity;

import com.google.android.gms.tasks.OnFailureListener;

public final class ReviewFailureListener implements OnFailureListener {
    public final MainActivity activity;

    public ReviewFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {

        Log.e("reviewManager", "Fail " + exception);
        try {
            activity.startActivity(
                    new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=statussaver.status.downloader.statusdownloader2020")
                    )
            );
        } catch (ActivityNotFoundException e) {
            // If no installed app can handle the store URI, the exception is only printed, so the
            // failure ends with no visible result.
            e.printStackTrace();
        }
    }
}
