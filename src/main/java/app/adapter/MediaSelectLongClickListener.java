/*
 * Starts saved-media selection mode on a long press when DeletedModule.isActionMode is false.
 * selectedCount is set to 1, the row's deleteLayout is shown, its isChecked is set and
 * selectionListener hears true. StatusClickListener then toggles further rows of the same adapter
 * while the count stays positive.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class MediaSelectLongClickListener implements View.OnLongClickListener {
    public final SavedMediaAdapter.MediaViewHolder holder;
    public final SavedMediaAdapter adapter;
    public final int position;

    public MediaSelectLongClickListener(SavedMediaAdapter.MediaViewHolder holder, SavedMediaAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        DeletedModule.Companion companion = DeletedModule.Companion;
        if (!DeletedModule.isActionMode) {
            try {
                DeletedModule.selectedCount = 1;
                Log.e("SaveMedia", "Selected New " + companion + ".count");
                DeletedModule.isActionMode = true;
                holder.deleteLayout.setVisibility(View.VISIBLE);
                adapter.savedImages.get(position).isChecked = true;
                adapter.selectionListener.onStateChanged(true);
            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
        }
        // The press is consumed even when selection mode was already active, so no tap follows it.
        return true;
    }
}
