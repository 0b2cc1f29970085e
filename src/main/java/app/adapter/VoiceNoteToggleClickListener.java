/*
 * On a tap while the shared count is above zero, toggles a voice-note row in or out of the
 * selection. It keeps the row's isChecked flag, its delete overlay and DeletedModule.selectedCount
 * in step. With a count of zero or below, a tap turns selection mode off and notifies the
 * listener.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class VoiceNoteToggleClickListener implements View.OnClickListener {
     public final VoiceNoteAdapter adapter;
     public final int position;
     public final VoiceNoteAdapter.VoiceNoteHolder postHolder;

     public VoiceNoteToggleClickListener(
            VoiceNoteAdapter adapter,
            int position,
            VoiceNoteAdapter.VoiceNoteHolder postHolder
    ) {
        this.adapter = adapter;
        this.position = position;
        this.postHolder = postHolder;
    }

    @Override
    public final void onClick(View view) {
        try {
            // selectedCount serves as the selection count shared through DeletedModule. Zero or
            // below means selection mode is off.
            if (DeletedModule.selectedCount > 0) {
                if (adapter.savedItems.get(position).isChecked) {
                    postHolder.delCard.setVisibility(View.GONE);
                    adapter.savedItems.get(position).isChecked = false;
                    // With one row checked, tapping it brings the count to 0. isActionMode stays
                    // true and onStateChanged is not called until the next tap reaches the else
                    // branch.
                    DeletedModule.selectedCount--;
                    Log.e("DeletedAudio", "isAlready Selected " + DeletedModule.selectedCount + "count");
                } else {
                    postHolder.delCard.setVisibility(View.VISIBLE);
                    adapter.savedItems.get(position).isChecked = true;
                    DeletedModule.selectedCount++;
                    Log.e("DeletedAudio", "Selected New " + DeletedModule.selectedCount + "count");
                }
            } else {
                // Here the tap checks no row. The count is written back to 0, so a negative value
                // cannot carry over.
                DeletedModule.isActionMode = false;
                adapter.selectionListener.onStateChanged(false);
                DeletedModule.selectedCount = 0;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
