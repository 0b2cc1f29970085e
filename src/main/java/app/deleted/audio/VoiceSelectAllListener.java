/*
 * Walks fragment.voiceNotesArr by index on each toggle, logging each position, and notifies
 * fragment.voiceNotesAdapter once the index reaches the size. Nothing is cached between toggles,
 * and both fragment fields are read fresh each time.
 */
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
        // The two branches run the same loop; only the stored value and the log suffix differ.
        if (isChecked) {
            int index = 0;
            while (true) {
                ArrayList<MediaFile> voiceNotes = this.fragment.voiceNotesArr;
                // An unset list throws UninitializedPropertyAccessException with the message
                // pictureArr; the throw null after it cannot run, since that call never returns.
                if (voiceNotes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                } else if (index < voiceNotes.size()) {
                    ArrayList<MediaFile> flagList = this.fragment.voiceNotesArr;
                    if (flagList != null) {
                        flagList.get(index).isChecked = true;
                        // index2 is the next position and is logged before being stored back, so
                        // positions print from 1: two notes log "1 true  " then "2 true  " at
                        // error level under logTag.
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
                    // Reached only when index equals the size, so the adapter is notified once per
                    // toggle, not once per item.
                    RecyclerView.Adapter adapter = this.fragment.voiceNotesAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // With no adapter, the flags have already been written by the time
                    // UninitializedPropertyAccessException naming voiceNotesAdapter is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("voiceNotesAdapter");
                    throw null;
                }
            }
        } else {
            int index = 0;
            while (true) {
                ArrayList<MediaFile> voiceNotes = this.fragment.voiceNotesArr;
                if (voiceNotes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                } else if (index < voiceNotes.size()) {
                    ArrayList<MediaFile> flagList = this.fragment.voiceNotesArr;
                    if (flagList != null) {
                        flagList.get(index).isChecked = false;
                        // Same logging from 1 as the checked branch, with " false  " as the
                        // suffix.
                        int index2=index+1;
                        StringBuilder sb = new StringBuilder();
                        sb.append(index2);
                        sb.append(" false  ");
                        Log.e(this.fragment.logTag, sb.toString());
                        index=index2;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                        throw null;
                    }
                } else {
                    RecyclerView.Adapter adapter = this.fragment.voiceNotesAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("voiceNotesAdapter");
                    throw null;
                }
            }
        }
    }
}
