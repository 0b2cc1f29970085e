/*
 * Click handler in StatusMediaActivity that shares the file at activity.filePath through a system
 * chooser, exposing it as a FileProvider content URI.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.pelvavex.status.downloader.activities.StatusMediaActivity;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final StatusMediaActivity activity;

    @Override
    public final void onClick(View v) {
        // getUriForFile throws IllegalArgumentException when the path lies outside the roots
        // configured for this provider authority.
        Uri videoURI = FileProvider.getUriForFile(activity,
                "statussaver.status.downloader.statusdownloader2020.provider", new File(activity.filePath));
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.STREAM", videoURI);
        // The read grant lets the receiving app open the content URI without needing storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share from!"));
    }

    public ShareClickListener(StatusMediaActivity activity) {
        this.activity = activity;
    }
}
