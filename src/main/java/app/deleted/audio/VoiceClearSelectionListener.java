/*
 * Clear-selection click handler for DeletedVoiceFragment. Its steps run in a fixed order: uncheck
 * the items, refresh the adapter, hide the layout, then reset the static DeletedModule state. A
 * failure at one step leaves the earlier steps done.
 */
package app.deleted.audio;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Clears every checked flag in voiceNotesArr and refreshes voiceNotesAdapter. It then hides
 * relativeLayoutDeleted and resets the DeletedModule flags.
 */
public final class VoiceClearSelectionListener implements View.OnClickListener{
    public final DeletedVoiceFragment fragment;
    public VoiceClearSelectionListener(DeletedVoiceFragment fragment) {
        this.fragment =fragment;
        }

    @Override
    public void onClick(View view) {
        // Only NullPointerException is caught and printed; the
        // UninitializedPropertyAccessException raised for an unset field is not a subclass of it,
        // so it propagates to the caller.
        try {
            int index = 0;
            while (true) {
                ArrayList<MediaFile> voiceNotes = this.fragment.voiceNotesArr;
                if (voiceNotes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                } else if (index < voiceNotes.size()) {
                    // The list is reread on every pass; an empty list skips straight to the
                    // refresh.
                    ArrayList<MediaFile> flagList = this.fragment.voiceNotesArr;
                    if (flagList != null) {
                        flagList.get(index).isChecked = false;
                        index++;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                        throw null;
                    }
                } else {
                    RecyclerView.Adapter adapter = this.fragment.voiceNotesAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        // The layout is checked only after the adapter has been notified, so a
                        // missing layout leaves the items unchecked and redrawn but DeletedModule
                        // unchanged.
                        RelativeLayout relativeLayoutDeleted = this.fragment.relativeLayoutDeleted;
                        if (relativeLayoutDeleted != null) {
                            relativeLayoutDeleted.setVisibility(View.GONE);
                            // DeletedModule fields are static, so resetting isActionMode and
                            // selectedCount here affects every reader of them in the process.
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
