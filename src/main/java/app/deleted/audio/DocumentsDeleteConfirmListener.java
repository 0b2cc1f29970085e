/*
 * Confirmation handler for DeletedDocumentsFragment that walks documentArr and, for each checked
 * MediaFile, builds a File from its fileName inside a deleted-media folder from
 * StatusFileRepository, chosen by the ChatAppPrefs type. When that file exists and is deleted, the
 * entry is removed and documentsAdapter notified; unchecked entries are only logged under the
 * fragment's logTag. After the walk the static DeletedModule action mode and selection count are
 * cleared. A NullPointerException inside the file step is caught for that entry and the walk goes
 * on, while any other RuntimeException ends at the outer catch and skips the flag reset.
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

/**
 * Dialog handler that deletes the file of each checked document and drops that entry from
 * documentArr. An entry stays listed and checked when its file is absent or the delete fails.
 */
public final class DocumentsDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeletedDocumentsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // Entries are removed in place, so i is stepped back after each removal and the i++ at
            // the bottom lands on the entry that slid into the freed slot. With checked flags
            // [true, false, true] and both files deletable, index 0 is removed and i comes back to
            // 0, where the unchecked entry is kept. Then i moves to 1, that checked entry is
            // removed, i comes back to 1, which equals the new size 1, and the loop ends.
            int i = 0;
            while (true) {
                ArrayList<MediaFile> documentArr = fragment.documentArr;
                if (documentArr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                }
                if (i >= documentArr.size()) {
                    break;
                }
                if (!documentArr.get(i).isChecked) {
                    String logTag = fragment.logTag;
                    StringBuilder sb = new StringBuilder();
                    sb.append("0  => ");
                    sb.append(documentArr.get(i).isChecked);
                    Log.e(logTag, sb.toString());
                } else {
                    String logTag = fragment.logTag;
                    StringBuilder sb = new StringBuilder();
                    sb.append("1  => ");
                    sb.append(documentArr.get(i).isChecked);
                    sb.append("  name ");
                    sb.append((Object) documentArr.get(i).absolutePath);
                    Log.e(logTag, sb.toString());
                    // A null chatAppPrefs, or a null fileName below, throws outside the per-item try,
                    // which ends the whole loop at the outer catch.
                    ChatAppPrefs chatAppPrefs = fragment.chatAppPrefs;
                    Intrinsics.checkNotNull(chatAppPrefs);
                    StatusFileRepository fileRepository = fragment.statusFileRepository;
                    // Only the exact type "WhatsApp" selects getDeletedPath; any other value
                    // selects getDeletedBusinessPath. If statusFileRepository is null the parent
                    // is null, and the File is built from fileName alone as a relative path.
                    File file = Intrinsics.areEqual(chatAppPrefs.getWhatsAppType(), "WhatsApp")
                            ? new File(fileRepository == null ? null : fileRepository.getDeletedPath(),
                                    documentArr.get(i).fileName)
                            : new File(fileRepository == null ? null : fileRepository.getDeletedBusinessPath(),
                                    documentArr.get(i).fileName);
                    try {
                        if (file.exists()) {
                            if (file.delete()) {
                                Log.e(fragment.logTag, "" + documentArr.size() + "  Position" + i);
                                // The entry is removed before the adapter is notified, so the
                                // range update below uses the new size.
                                documentArr.remove(i);
                                RecyclerView.Adapter adapter =
                                        fragment.documentsAdapter;
                                if (adapter != null) {
                                    adapter.notifyItemRemoved(i);
                                    RecyclerView.Adapter rangeAdapter =
                                            fragment.documentsAdapter;
                                    if (rangeAdapter != null) {
                                        rangeAdapter.notifyItemRangeChanged(
                                                i, documentArr.size());
                                        RelativeLayout relativeLayoutDeleted =
                                                fragment.relativeLayoutDeleted;
                                        if (relativeLayoutDeleted != null) {
                                            // This runs after each deleted file, not once per dialog.
                                            relativeLayoutDeleted.setVisibility(View.GONE);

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

            // These flags are reset once the walk ends, however many files were deleted; if none
            // were, relativeLayoutDeleted is never hidden by this handler.
            DeletedModule.isActionMode = false;
            DeletedModule.selectedCount = 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public DocumentsDeleteConfirmListener(DeletedDocumentsFragment deletedDocumentsFragment) {
        this.fragment = deletedDocumentsFragment;
    }
}
