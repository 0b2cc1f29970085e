/*
 * Confirmation handler for DeletedImagesFragment that walks pictureArr and, for each checked
 * MediaFile, deletes the file of that name from a deleted-media folder from StatusFileRepository,
 * chosen through the ChatAppPrefs type. An entry is removed, with pictureAdapter notified and
 * relativeLayoutDeleted hidden, only when its file exists and the delete succeeds. A missing file
 * or a failed delete leaves the entry listed and still checked. After the walk the static
 * DeletedModule action mode and selection count are cleared. A NullPointerException in the file
 * step is caught for that entry alone; other RuntimeExceptions end at the outer catch and skip the
 * flag reset.
 */
package app.deleted.audio;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;
import app.statussaver.ChatAppPrefs;
import app.statussaver.StatusFileRepository;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PictureDeleteConfirm implements DialogInterface.OnClickListener {
    public final DeletedImagesFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // The walk removes in place: stepping i back after a removal makes the i++ below
            // revisit the same index. With two checked entries whose files both delete, index 0 is
            // removed twice in turn, and the list ends empty with i at 0, equal to its size.
            int i = 0;
            while (true) {
                ArrayList<MediaFile> pictureArr = fragment.pictureArr;
                if (pictureArr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                }
                if (i >= pictureArr.size()) {
                    break;
                }
                if (!pictureArr.get(i).isChecked) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("0  => ");
                    sb.append(pictureArr.get(i).isChecked);
                    Log.e("FFFF", sb.toString());
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("1  => ");
                    sb.append(pictureArr.get(i).isChecked);
                    sb.append("  name ");
                    sb.append((Object) pictureArr.get(i).absolutePath);
                    Log.e("SavedMediaFragment", sb.toString());
                    // A null chatAppPrefs, or a null fileName below, throws outside the per-item try,
                    // which ends the whole loop.
                    ChatAppPrefs chatAppPrefs = fragment.chatAppPrefs;
                    Intrinsics.checkNotNull(chatAppPrefs);
                    StatusFileRepository fileRepository = fragment.statusFileRepository;
                    // Only the exact type "WhatsApp" uses getDeletedPath; every other value uses
                    // getDeletedBusinessPath. A null statusFileRepository gives a null parent, so
                    // the File is just fileName as a relative path.
                    File file = Intrinsics.areEqual(chatAppPrefs.getWhatsAppType(), "WhatsApp")
                            ? new File(fileRepository == null ? null : fileRepository.getDeletedPath(), pictureArr.get(i).fileName)
                            : new File(fileRepository == null ? null : fileRepository.getDeletedBusinessPath(), pictureArr.get(i).fileName);
                    try {
                        if (file.exists()) {
                            if (file.delete()) {
                                Log.e("SavedMediaFragment", "" + pictureArr.size() + "  Position" + i);
                                pictureArr.remove(i);
                                RecyclerView.Adapter adapter = fragment.pictureAdapter;
                                if (adapter != null) {
                                    adapter.notifyItemRemoved(i);
                                    RecyclerView.Adapter rangeAdapter = fragment.pictureAdapter;
                                    if (rangeAdapter != null) {
                                        // The count passed is the whole remaining size, counted
                                        // from the removed index.
                                        rangeAdapter.notifyItemRangeChanged(
                                                i, pictureArr.size());
                                        RelativeLayout relativeLayoutDeleted =
                                                fragment.relativeLayoutDeleted;
                                        if (relativeLayoutDeleted != null) {
                                            // This runs after each deleted file.
                                            relativeLayoutDeleted.setVisibility(View.GONE);

                                            i--;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(
                                                    "relativeLayoutDeleted");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(
                                                "savedImagesAdapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException(
                                            "savedImagesAdapter");
                                    throw null;
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                i++;
            }

            // Reached after the walk however many deletes succeeded, so the selection count
            // becomes 0 even if some entries are still checked.
            DeletedModule.isActionMode = false;
            DeletedModule.selectedCount = 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public PictureDeleteConfirm(DeletedImagesFragment deletedImagesFragment) {
        this.fragment = deletedImagesFragment;
    }
}
