/*
 * Handles a tap on an audio row using the shared DeletedModule.selectedCount. While the count is
 * above zero, the tap flips the row's isChecked flag, shows or hides its deleteCard and moves the
 * count by one. At zero or below, the tap ends selection mode instead.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class AudioToggleClickListener implements View.OnClickListener {
    public final DeletedAudioAdapter adapter;
    public final int position;
    public final DeletedAudioAdapter.AudioHolder holder;

    public AudioToggleClickListener(DeletedAudioAdapter adapter, int position, DeletedAudioAdapter.AudioHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Deselecting the last checked row brings the count to zero but leaves isActionMode
            // set. The following tap reaches the else branch, and that is what ends selection
            // mode.
            if (DeletedModule.selectedCount > 0) {
                StringBuilder sb;
                if (adapter.savedImages.get(position).isChecked) {
                    holder.deleteCard.setVisibility(View.GONE);
                    adapter.savedImages.get(position).isChecked = false;
                    DeletedModule.selectedCount--;
                    sb = new StringBuilder();
                    sb.append("isAlready Selected ");
                    sb.append(DeletedModule.selectedCount);
                } else {
                    holder.deleteCard.setVisibility(View.VISIBLE);
                    adapter.savedImages.get(position).isChecked = true;
                    DeletedModule.selectedCount++;
                    sb = new StringBuilder();
                    sb.append("Selected New ");
                    sb.append(DeletedModule.selectedCount);
                }
                Log.e("DeletedAudio", sb.append("count").toString());
            } else {
                // This branch leaves the row's isChecked flag and deleteCard untouched. It also
                // resets a negative count to zero, so the next long press starts from a clean
                // state.
                DeletedModule.isActionMode = false;
                adapter.selectionListener.onStateChanged(false);
                DeletedModule.selectedCount = 0;
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
