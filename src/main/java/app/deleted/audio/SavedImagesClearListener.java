package app.deleted.audio;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unchecks every picture, then hides the selection layout and resets the DeletedModule flags.
 * Files and list entries are left untouched.
 */
public final class SavedImagesClearListener implements View.OnClickListener {
    public final DeletedDocumentsFragment fragment;

    @Override
    public final void onClick(View view) {
        DeletedDocumentsFragment f = this.fragment;
        int DEFAULT_INDEX = DeletedDocumentsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(f, "this$0");
        try {
            int i = 0;
            while (true) {
                ArrayList<MediaFile> pictureArr = f.pictureArr;
                if (pictureArr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                }
                if (i >= pictureArr.size()) {
                    break;
                }

                // An empty list skips this loop, and the adapter, layout and flags are still
                // handled.
                pictureArr.get(i).isChecked = false;
                i++;
            }
            RecyclerView.Adapter adapter = f.picturesAdapter;
            RelativeLayout relativeLayout;
            // If the adapter or layout is null, the checks are already cleared but the
            // DeletedModule flags keep their old values.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                relativeLayout = f.relativeLayoutDeleted;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(8);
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

    public SavedImagesClearListener(DeletedDocumentsFragment deletedDocumentsFragment) {
        this.fragment = deletedDocumentsFragment;
    }
}
