package app.deleted.audio;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Clears every checked flag in pictureArr and refreshes voiceNotesAdapter. It then hides
 * relativeLayoutDeleted and resets the DeletedModule flags.
 */
public final class PicturesClearSelectionListener implements View.OnClickListener{
    public final DeletedVoiceFragment fragment;
    public PicturesClearSelectionListener(DeletedVoiceFragment fragment) {
        this.fragment =fragment;
        }

    @Override
    public void onClick(View view) {
        int initialPosition = DeletedVoiceFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // throw null raises NullPointerException, so a missing field below is caught and printed
        // here instead of propagating. Flags already cleared before that point stay cleared.
        try {
            int index = 0;
            while (true) {
                ArrayList<MediaFile> pictures = this.fragment.pictureArr;
                if (pictures == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                } else if (index < pictures.size()) {
                    ArrayList<MediaFile> pictures2 = this.fragment.pictureArr;
                    if (pictures2 != null) {
                        pictures2.get(index).isChecked = false;
                        index++;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                        throw null;
                    }
                } else {
                    RecyclerView.Adapter adapter = this.fragment.voiceNotesAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        RelativeLayout relativeLayoutDeleted = this.fragment.relativeLayoutDeleted;
                        if (relativeLayoutDeleted != null) {
                            relativeLayoutDeleted.setVisibility(8);
                            // These module flags are reset only after both the adapter refresh and
                            // the layout hide have succeeded.
                            DeletedModule.isActionMode = false;
                            DeletedModule.selectedCount = 0;
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("relativeLayoutDeleted");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("voiceNotesAdapter");
                    throw null;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
