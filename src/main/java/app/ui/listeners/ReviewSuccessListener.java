/*
 * Handles the success of a Play Services task typed Void by opening this app's store page with a
 * VIEW intent and then logging the result.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.pelvavex.status.downloader.activities.MainActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ReviewSuccessListener implements OnSuccessListener<Void> {

    public final MainActivity activity;

    public ReviewSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Void result) {
        Void reviewResult = (Void) result;

        // A Void value can only be null, so this branch runs on every success and the store page
        // opens each time.
        if (reviewResult == null) {
            try {
                activity.startActivity(
                        new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=statussaver.status.downloader.statusdownloader2020")
                        )
                );
            } catch (ActivityNotFoundException e) {
                // If no app can handle the store URI, the exception is printed and the log line
                // below still runs.
                e.printStackTrace();
            }
        }
        Log.e("reviewManager", "Success " + reviewResult);
    }
}
