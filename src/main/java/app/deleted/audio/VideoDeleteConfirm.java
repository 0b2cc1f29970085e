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
            // An entry leaves the list only after its file is really deleted. A missing file or
            // failed delete keeps the entry, still selected, and the loop moves past it.
            for (int index = 0; index < fragment.videosArr.size(); index++) {
                MediaFile item = fragment.videosArr.get(index);
                if (item.selected) {
                    Log.e(fragment.TAG, "1  => " + fragment.videosArr.get(index).selected
                            + "  name " + fragment.videosArr.get(index).name);
                    ChatAppPrefs prefs = fragment.chatAppPrefs;
                    // The videos live in the folder of the chosen chat app
                    File file;
                    // Any other selected app uses the folder from getOtherAppDir.
                    if ("WhatsApp".equals(prefs.getSelectedApp())) {
                        StatusFileRepository repository = fragment.statusFileRepository;
                        // With no repository, dir is null and File then resolves fileName on its
                        // own.
                        String dir = repository == null ? null : repository.getWhatsAppDir();
                        file = new File(dir, fragment.videosArr.get(index).fileName);
                    } else {
                        StatusFileRepository repository = fragment.statusFileRepository;
                        String dir = repository == null ? null : repository.getOtherAppDir();
                        file = new File(dir, fragment.videosArr.get(index).fileName);
                    }
                    try {
                        // delete() runs only when exists() is true, so a missing file is neither
                        // deleted nor dropped from the list.
                        if (file.exists() && file.delete()) {
                            Log.e(fragment.TAG, fragment.videosArr.size() + "  Position" + index);
                            fragment.videosArr.remove(index);
                            fragment.videosAdapter.notifyItemRemoved(index);
                            fragment.videosAdapter.notifyItemRangeChanged(index, fragment.videosArr.size());
                            // The next item has moved into this position
                            index--;
                            // The bar is hidden only after at least one file was deleted.
                            fragment.relativeLayoutDeleted.setVisibility(View.GONE);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e(fragment.TAG, "0  => " + fragment.videosArr.get(index).selected);
                }
            }
            // Selection mode ends even when some deletes failed.
            DeletedModule.selectionMode = false;
            DeletedModule.selectedCount = 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
