/*
 * Starts audio selection mode on a long press, unless DeletedModule.isActionMode is already set.
 * The pressed row becomes the only selection: the shared selectedCount is set to 1, its MediaFile
 * is checked, its deleteCard is shown and selectionListener is told the mode is on.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class AudioSelectLongClickListener implements View.OnLongClickListener {
    public final DeletedAudioAdapter adapter;
    public final int position;
    public final DeletedAudioAdapter.AudioHolder holder;

    public AudioSelectLongClickListener(DeletedAudioAdapter adapter, int position, DeletedAudioAdapter.AudioHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        DeletedModule.Companion companion = DeletedModule.Companion;
        // A long click starts selection mode with this item as the first selection
        if (!DeletedModule.isActionMode) {
            DeletedModule.selectedCount = 1;
            Log.e("DeletedAudio", "Selected New " + companion + ".count");
            DeletedModule.isActionMode = true;
            adapter.savedImages.get(position).isChecked = true;
            adapter.selectionListener.onStateChanged(true);
            holder.deleteCard.setVisibility(View.VISIBLE);
        }
        // Returning true consumes the long press, so no ordinary click fires after it, even when
        // selection mode was already active.
        return true;
    }
}
