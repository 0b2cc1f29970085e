/*
 * Starts selection mode on a long press of a voice-note row. It sets the shared count to one,
 * marks the row checked, shows its delete overlay and tells the selection listener that the mode
 * is on.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class VoiceNoteSelectLongClickListener implements View.OnLongClickListener {
     public final VoiceNoteAdapter adapter;
     public final int position;
     public final VoiceNoteAdapter.VoiceNoteHolder postHolder;

     public VoiceNoteSelectLongClickListener(
            VoiceNoteAdapter adapter,
            int position,
            VoiceNoteAdapter.VoiceNoteHolder postHolder
    ) {
        this.adapter = adapter;
        this.position = position;
        this.postHolder = postHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        try {
            // Only the first long press acts. isActionMode stays true until a tap with a zero
            // count clears it in VoiceNoteToggleClickListener.
            if (!DeletedModule.isActionMode) {
                // The count is set rather than incremented, since this row is the first one
                // selected.
                DeletedModule.selectedCount = 1;
                Log.e("DeletedAudio", "Selected New " + DeletedModule.selectedCount + "count");
                DeletedModule.isActionMode = true;
                adapter.savedItems.get(position).isChecked = true;
                adapter.selectionListener.onStateChanged(true);
                postHolder.delCard.setVisibility(View.VISIBLE);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Returning true consumes the long press, so no click follows it. This holds even when
        // selection mode was already on and nothing changed.
        return true;
    }
}
