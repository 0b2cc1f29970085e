package app.deleted.audio;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Select-all switch for the DeletedVoiceFragment list, which is held in voiceNotesArr. It copies the
 * switch state into every item, then refreshes voiceNotesAdapter once.
 */
public final class VoiceSelectAllListener implements CompoundButton.OnCheckedChangeListener{
    public final DeletedVoiceFragment fragment;
    public VoiceSelectAllListener(DeletedVoiceFragment fragment) {
        this.fragment =fragment;
        }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            int index = 0;
            while (true) {
                // The field is re-read on every pass. A null list reaches throw null, which raises
                // NullPointerException.
                ArrayList<MediaFile> voiceNotes = this.fragment.voiceNotesArr;
                if (voiceNotes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                } else if (index < voiceNotes.size()) {
                    ArrayList<MediaFile> voiceNotes2 = this.fragment.voiceNotesArr;
                    if (voiceNotes2 != null) {
                        voiceNotes2.get(index).isChecked = true;
                        // index2 is the next index. It is logged as a 1-based position before
                        // being written back into index, so the first item logs "1 true  ".
                        int index2=index +1;
                        StringBuilder sb = new StringBuilder();
                        sb.append(index2);
                        sb.append(" true  ");
                        Log.e(this.fragment.logTag, sb.toString());
                        index=index2;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                        throw null;
                    }
                } else {
                    // This is also reached for an empty list, so voiceNotesAdapter is refreshed
                    // even when no flag changed. If the adapter is null, the flags are already set
                    // before the throw.
                    RecyclerView.Adapter adapter = this.fragment.voiceNotesAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("voiceNotesAdapter");
                    throw null;
                }
            }
        } else {
            // This branch is the same pass with false, and positions are logged 1-based again.
            int index3 = 0;
            while (true) {
                ArrayList<MediaFile> voiceNotes3 = this.fragment.voiceNotesArr;
                if (voiceNotes3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                } else if (index3 < voiceNotes3.size()) {
                    ArrayList<MediaFile> voiceNotes4 = this.fragment.voiceNotesArr;
                    if (voiceNotes4 != null) {
                        voiceNotes4.get(index3).isChecked = false;
                        int index4=index3+1;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(index4);
                        sb2.append(" false  ");
                        Log.e(this.fragment.logTag, sb2.toString());
                        index3=index4;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                        throw null;
                    }
                } else {
                    RecyclerView.Adapter adapter2 = this.fragment.voiceNotesAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("voiceNotesAdapter");
                    throw null;
                }
            }
        }
    }
}
