/*
 * Copies the media file currently shown in StatusSaverMediaActivity into a saver folder when the
 * save control is clicked. The click first tries to show an interstitial ad through the shared
 * AdManager instance. It then makes sure the target folder exists and picks the normal or business
 * saver path from the app type in the preferences. The file is copied there through file channels,
 * and on success a toast is shown and the media scanner is asked to index the copy.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.status.downloader.activities.StatusSaverMediaActivity;

import app.ads.interstitial.AdManager;
import app.statussaver.ChatAppPrefs;
import app.statussaver.StatusFileRepository;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class SaveMediaClickListener implements View.OnClickListener {

    public final StatusSaverMediaActivity activity;
    /**
     * This is the name the listener was built with, and onClick replaces it locally with the name
     * of the file now on screen.
     */
    public final String fileName;

    public SaveMediaClickListener(StatusSaverMediaActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View view) {
        String fileName = this.fileName;
        try {
            if (AdManager.instance == null) {
                // The AdManager is created on the first save and kept in a static field, so later
                // clicks reuse it.
                AdManager.instance = new AdManager(activity);
            }
            AdManager adManager = AdManager.instance;
            if (adManager != null) {
                adManager.showInterstitialAds();
            }
        } catch (RuntimeException e) {
            // A runtime failure while creating or showing the ad is only printed, and the save
            // goes on.
            e.printStackTrace();
        }

        // Make sure the target directory for the selected app type exists
        boolean created = false;
        String tag = "FileHelper";
        StatusFileRepository statusFileRepository = activity.fileRepository;
        if (statusFileRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataHelperClass");
            throw null;
        }
        ChatAppPrefs appPrefs = statusFileRepository.appPrefs;
        // The type is compared case-sensitively, and null prefs fall through to the business path:
        // a value equal to the literal gives getStatusSaverPath, and anything else gives
        // getStatusSaverBusinessPath.
        File file = new File(StringsKt.equals(appPrefs == null ? null : appPrefs.getWhatsAppType(), "WhatsApp", false) ? statusFileRepository.getStatusSaverPath() : statusFileRepository.getStatusSaverBusinessPath());
        boolean exists = file.exists();
        if (exists) {
            created = true;
        } else if (file.mkdir()) {
            created = true;
        } else {
            Log.d(tag, "setupStatusSaverDirectory: Error creating directory");
        }
        boolean directoryReady = created;
        if (!directoryReady) {
            Log.e("SaveMediaTag", "Directory Not Created");
            return;
        }
        String completePath = activity.completePath;
        if (completePath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("completePath");
            throw null;
        }
        File sourceFile = new File(completePath);
        // The copy is named after the file on screen, which follows swipes, not after the name the
        // viewer was opened with.
        fileName = sourceFile.getName();
        ChatAppPrefs prefClass = activity.appPrefs;
        if (prefClass == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolHelper");
            throw null;
        }
        // The destination is chosen from the activity's own prefs with areEqual, which is also
        // case-sensitive.
        boolean isWhatsApp = Intrinsics.areEqual(prefClass.getWhatsAppType(), "WhatsApp");
        File destinationFile = null;
        if (isWhatsApp) {
            StatusFileRepository repository = activity.fileRepository;
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataHelperClass");
                throw null;
            }
            destinationFile = new File(repository.getStatusSaverPath(), fileName);
        } else {
            StatusFileRepository repository = activity.fileRepository;
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataHelperClass");
                throw null;
            }
            destinationFile = new File(repository.getStatusSaverBusinessPath(), fileName);
        }
        File destination = destinationFile;
        try {
            if (!sourceFile.exists()) {
                // A missing source file ends the click quietly, with the folder ready but nothing
                // copied.
                return;
            }
            Intrinsics.checkNotNullParameter(sourceFile, "sourcePath");
            Intrinsics.checkNotNullParameter(destination, "destPath");
            try {
                FileChannel channelIn = new FileInputStream(sourceFile).getChannel();
                try {
                    // FileOutputStream truncates an existing file, so saving the same name twice
                    // overwrites the earlier copy.
                    FileChannel channelOut = new FileOutputStream(destination).getChannel();
                    try {
                        channelIn.transferTo(0L, channelIn.size(), channelOut);
                    } catch (Throwable outError) {
                        try {
                            throw outError;
                        } catch (Throwable rethrown) {
                            // closeFinally closes the channel and attaches any close error to the
                            // original as a suppressed exception before that original is rethrown.
                            CloseableKt.closeFinally(channelOut, outError);
                            throw rethrown;
                        }
                    }
                    // On the normal path each channel is closed with no cause: the output channel
                    // here, and the input channel at the outer level.
                    CloseableKt.closeFinally(channelOut, null);
                } catch (Throwable inError) {
                    try {
                        throw inError;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(channelIn, inError);
                        throw rethrown;
                    }
                }
                CloseableKt.closeFinally(channelIn, null);
            } catch (Exception e) {
                // A failed copy is printed and ends the click, with no toast and no scan.
                e.printStackTrace();
                return;
            }
            Toast toast = Toast.makeText(activity, "File Saved", Toast.LENGTH_SHORT);
            toast.show();
            Uri uri = Uri.fromFile(destination);
            // This broadcast asks the media scanner to index the new file so that other media apps
            // can list it.
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
        } catch (RuntimeException e) {
            // Runtime errors from the toast or the broadcast are logged under Save and printed,
            // and a null message is concatenated as the text null.
            Log.e("Save", "" + e.getMessage());
            e.printStackTrace();
        }
    }
}
