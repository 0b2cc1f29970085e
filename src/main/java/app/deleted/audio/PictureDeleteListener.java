package app.deleted.audio;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;
import app.statussaver.ChatAppPrefs;
import app.statussaver.StatusFileRepository;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog handler that deletes the file of each checked picture and drops that entry from
 * pictureArr. An entry stays listed and checked when its file is absent or the delete fails.
 */
public final class PictureDeleteListener implements DialogInterface.OnClickListener {
    public final DeletedDocumentsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeletedDocumentsFragment f = this.fragment;
        int DEFAULT_INDEX = DeletedDocumentsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(f, "this$0");
        try {
            int i = 0;
            // The list and its size are read again on every pass because entries are removed
            // inside the loop.
            while (true) {
                ArrayList<MediaFile> pictureArr = f.pictureArr;
                if (pictureArr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                }
                if (i >= pictureArr.size()) {
                    break;
                }
                if (!pictureArr.get(i).isChecked) {
                    String access$getLogTag$p = f.logTag;
                    StringBuilder sb = new StringBuilder();
                    sb.append("0  => ");
                    sb.append(pictureArr.get(i).isChecked);
                    Log.e(access$getLogTag$p, sb.toString());
                } else {
                    String access$getLogTag$p2 = f.logTag;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("1  => ");
                    sb2.append(pictureArr.get(i).isChecked);
                    sb2.append("  name ");
                    sb2.append((Object) pictureArr.get(i).absolutePath);
                    Log.e(access$getLogTag$p2, sb2.toString());
                    // A null adHelper, or a null fileName below, throws outside the per-item try,
                    // which ends the whole loop at the outer catch.
                    ChatAppPrefs access$getAdHelper$p = f.adHelper;
                    Intrinsics.checkNotNull(access$getAdHelper$p);
                    StatusFileRepository fileRepository = f.storageHelper;
                    // The "WhatsApp" type picks the deleted folder; any other value picks the
                    // business folder. With a null fileRepository, the file name alone is used as
                    // a relative path.
                    File file = Intrinsics.areEqual(access$getAdHelper$p.getWhatsAppType(), "WhatsApp")
                            ? new File(fileRepository == null ? null : fileRepository.getDeletedPath(),
                                    pictureArr.get(i).fileName)
                            : new File(fileRepository == null ? null : fileRepository.getDeletedBusinessPath(),
                                    pictureArr.get(i).fileName);
                    // Only NullPointerException is caught per entry, so the loop moves on to the
                    // next entry. Any other RuntimeException ends the loop.
                    try {
                        if (file.exists()) {
                            if (file.delete()) {
                                Log.e(f.logTag, "" + pictureArr.size() + "  Position" + i);
                                // The entry is removed before the adapter calls, so the count
                                // passed below is the size after removal.
                                pictureArr.remove(i);
                                RecyclerView.Adapter access$getDocumentsAdapter$p =
                                        f.picturesAdapter;
                                if (access$getDocumentsAdapter$p != null) {
                                    access$getDocumentsAdapter$p.notifyItemRemoved(i);
                                    RecyclerView.Adapter access$getDocumentsAdapter$p2 =
                                            f.picturesAdapter;
                                    if (access$getDocumentsAdapter$p2 != null) {
                                        access$getDocumentsAdapter$p2.notifyItemRangeChanged(
                                                i, pictureArr.size());
                                        RelativeLayout access$getRelativeLayoutDeleted$p =
                                                f.relativeLayoutDeleted;
                                        if (access$getRelativeLayoutDeleted$p != null) {
                                            // 8 is View.GONE. This runs after each deleted file,
                                            // not once per dialog.
                                            access$getRelativeLayoutDeleted$p.setVisibility(8);

                                            // Steps back so the entry that moved into slot i is
                                            // checked next. For example, if A and B at 0 and 1 are
                                            // both checked, deleting A moves B to 0, and i returns
                                            // to 0.
                                            i--;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException(
                                                    "relativeLayoutDeleted");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException(
                                                "documentsAdapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException(
                                            "documentsAdapter");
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

            // These resets run only when the loop finishes. An exception that reaches the outer
            // catch skips them, but deletions already made stay done.
            DeletedModule.isActionMode = false;
            DeletedModule.selectedCount = 0;
        } catch (RuntimeException e2) {
            e2.printStackTrace();
        }
    }

    public PictureDeleteListener(DeletedDocumentsFragment deletedDocumentsFragment) {
        this.fragment = deletedDocumentsFragment;
    }
}
