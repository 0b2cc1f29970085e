/*
 * Opens the privacy page in whatever app handles a VIEW intent. If that fails, it shows a "No Link
 * Found" toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.status.downloader.activities.RemoveAdsActivity;

public final class PrivacyClickListener implements View.OnClickListener {
    public final RemoveAdsActivity activity;

    public PrivacyClickListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://app-info.example/privacy")));
        } catch (RuntimeException e) {
            Toast.makeText(activity, "No Link Found", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
