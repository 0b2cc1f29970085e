/*
 * Click handler that sends the user from MainActivity to the store details page named in a market:
 * URI and then finishes MainActivity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvavex.status.downloader.activities.MainActivity;

public final class AdsMarketClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=statussaver.status.downloader.statusdownloader2020")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // finish() runs even when no app can open market: links, because the
        // ActivityNotFoundException is only printed.
        activity.finish();
    }

    public AdsMarketClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
