/*
 * Deletes every checked video file once the user confirms and drops each deleted video from the
 * list and adapter. The folder comes from StatusFileRepository, picked by the app type in
 * ChatAppPrefs. A video whose file is missing or cannot be deleted stays listed, still checked.
 * Afterwards the shared DeletedModule selection state is reset.
 */
package app.deleted.audio;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.io.File;

import app.model.MediaFile;
import app.statussaver.ChatAppPrefs;
import app.statussaver.StatusFileRepository;

public final class VideoDeleteConfirm implements DialogInterface.OnClickListener {
    public final DeletedVideosFragment fragment;

    public VideoDeleteConfirm(DeletedVideosFragment deletedVideosFragment) {
        this.fragment = deletedVideosFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            // The list shrinks while it is walked. Example: [A checked, B checked, C]: A is
            // removed at 0, index returns to 0, B is removed there, then C at 0 is only logged.
            for (int index = 0; index < fragment.videos.size(); index++) {
                MediaFile item = fragment.videos.get(index);
                if (item.isChecked) {
                    Log.e(fragment.logTag, "1  => " + fragment.videos.get(index).isChecked
                            + "  name " + fragment.videos.get(index).fileName);
                    ChatAppPrefs prefs = fragment.prefs;
                    // The videos live in the folder of the chosen chat app
                    File file;
                    // Any other selected app uses the folder from getDeletedBusinessPath.
                    if ("WhatsApp".equals(prefs.getWhatsAppType())) {
                        StatusFileRepository repository = fragment.statusFileRepository;
                        // With no repository dir is null, and new File(null, name) uses the name
                        // alone as a relative path. A null fileName makes the File constructor
                        // throw before the inner try, so the outer catch ends the loop.
                        String dir = repository == null ? null : repository.getDeletedPath();
                        file = new File(dir, fragment.videos.get(index).fileName);
                    } else {
                        StatusFileRepository repository = fragment.statusFileRepository;
                        String dir = repository == null ? null : repository.getDeletedBusinessPath();
                        file = new File(dir, fragment.videos.get(index).fileName);
                    }
                    try {
                        // If exists or delete returns false, nothing below runs: the item stays
                        // listed and index is not stepped back.
                        if (file.exists() && file.delete()) {
                            Log.e(fragment.logTag, fragment.videos.size() + "  Position" + index);
                            fragment.videos.remove(index);
                            fragment.deletedVideoAdapter.notifyItemRemoved(index);
                            fragment.deletedVideoAdapter.notifyItemRangeChanged(index, fragment.videos.size());
                            // The next item has moved into this position
                            index--;
                            // The overlay is hidden only once at least one file has been deleted.
                            fragment.deletedSelectionOverlay.setVisibility(View.GONE);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e(fragment.logTag, "0  => " + fragment.videos.get(index).isChecked);
                }
            }
            // Runs even when nothing was checked or deleted, but not when an exception reaches the
            // outer catch.
            DeletedModule.isActionMode = false;
            DeletedModule.selectedCount = 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
