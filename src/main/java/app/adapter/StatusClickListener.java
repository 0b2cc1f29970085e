/*
 * Handles a tap on a saved status item. While DeletedModule.selectedCount is positive, the tap
 * toggles the item's isChecked flag and deleteLayout and moves the count by one. Otherwise it ends
 * selection mode and opens StatusMediaActivity for the item. StatusSaverPagerActivity.skipReload
 * is cleared on entry and set again just before the viewer starts.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.status.downloader.activities.StatusMediaActivity;
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;
import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class StatusClickListener implements View.OnClickListener {
    public final SavedMediaAdapter adapter;
    public final int position;
    public final SavedMediaAdapter.MediaViewHolder holder;
    /**
     * A second holder reference: its itemView supplies the Intent's context, while holder's
     * itemView starts the activity.
     */
    public final RecyclerView.ViewHolder viewHolder;

    public StatusClickListener(SavedMediaAdapter adapter, int position, SavedMediaAdapter.MediaViewHolder holder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Clearing skipReload first means the else-if below always passes, so a tap at a count
            // of zero or below always opens the viewer.
            StatusSaverPagerActivity.skipReload = false;

            if (DeletedModule.selectedCount > 0) {
                if (adapter.savedImages.get(position).isChecked) {
                    holder.deleteLayout.setVisibility(View.GONE);
                    adapter.savedImages.get(position).isChecked = false;
                    DeletedModule.selectedCount = DeletedModule.selectedCount - 1;
                } else {
                    holder.deleteLayout.setVisibility(View.VISIBLE);
                    adapter.savedImages.get(position).isChecked = true;
                    DeletedModule.selectedCount = DeletedModule.selectedCount + 1;
                }
            } else if (!StatusSaverPagerActivity.skipReload) {
                // skipReload is left true when the viewer starts, and the next tap here clears it
                // again.
                StatusSaverPagerActivity.skipReload = true;
                DeletedModule.isActionMode = false;
                adapter.selectionListener.onStateChanged(false);
                DeletedModule.selectedCount = 0;
                // The viewer gets the full path, the file name and the isVideoFile flag under
                // EXTRA_MEDIA_TYPE.
                Intent intent = new Intent(viewHolder.itemView.getContext(), StatusMediaActivity.class);
                intent.putExtra("EXTRA_COMPLETE_PATH", adapter.savedImages.get(position).absolutePath);
                intent.putExtra("EXTRA_FILE_NAME", adapter.savedImages.get(position).fileName);
                intent.putExtra("EXTRA_MEDIA_TYPE", adapter.savedImages.get(position).isVideoFile);
                holder.itemView.getContext().startActivity(intent);
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
