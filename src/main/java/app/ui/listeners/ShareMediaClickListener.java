/*
 * Shares the file currently shown in StatusSaverMediaActivity through the system chooser. The file
 * is exposed as a FileProvider content URI, and read access to it is granted to the receiving app.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.pelvavex.status.downloader.activities.StatusSaverMediaActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ShareMediaClickListener implements View.OnClickListener {

    public final StatusSaverMediaActivity activity;

    public ShareMediaClickListener(StatusSaverMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String completePath = activity.completePath;
        if (completePath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("completePath");
            throw null;
        }
        // The authority must match a provider declared in the manifest, and getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        Uri uriForFile = FileProvider.getUriForFile(activity, "statussaver.status.downloader.statusdownloader2020.provider", new File(completePath));
        Intent intent = new Intent("android.intent.action.SEND");
        // The MIME type follows the file shown: video for what the repository counts as video, image otherwise.
        intent.setType(activity.fileRepository.isVideoFile(completePath) ? "video/*" : "image/*");
        intent.putExtra("android.intent.extra.STREAM", uriForFile);
        // Without this flag the chosen app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share from!"));
    }
}
