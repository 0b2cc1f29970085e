/*
 * Click handler for DeletedDocumentsFragment that clears isChecked on each MediaFile in
 * documentArr and rebinds all rows through documentsAdapter. It then hides relativeLayoutDeleted
 * and resets the static DeletedModule action-mode flag and selection count. Each step reads the
 * fragment's fields at click time, and any RuntimeException, such as one for a missing list,
 * adapter or layout, is printed and swallowed.
 */
package app.deleted.audio;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unchecks every document, then hides the selection layout and resets the DeletedModule flags.
 * Files and list entries are left untouched.
 */
public final class DocumentsClearSelectionListener implements View.OnClickListener {
    public final DeletedDocumentsFragment fragment;

    @Override
    public final void onClick(View view) {
        try {
            // The list size is rechecked on each pass, so an empty list goes straight to the
            // refresh.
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

                documentArr.get(i).isChecked = false;
                i++;
            }
            // Without documentsAdapter the handler stops after unchecking: the layout stays shown
            // and the DeletedModule flags are not reset.
            RecyclerView.Adapter adapter = fragment.documentsAdapter;
            RelativeLayout relativeLayout;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                relativeLayout = fragment.relativeLayoutDeleted;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                    DeletedModule.isActionMode = false;
                    DeletedModule.selectedCount = 0;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("relativeLayoutDeleted");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("documentsAdapter");
            throw null;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public DocumentsClearSelectionListener(DeletedDocumentsFragment deletedDocumentsFragment) {
        this.fragment = deletedDocumentsFragment;
    }
}
