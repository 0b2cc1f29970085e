package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.status.downloader.activities.StatusMediaActivity;
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;
import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tap on a saved status tile. It toggles the tile's check in selection mode, and otherwise opens
 * the status in StatusMediaActivity.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final SavedMediaAdapter adapter;
    public final int position;
    public final SavedMediaAdapter.MediaViewHolder holder;
    /**
     * Two holders are kept: the typed one for the overlay, and the plain one whose context builds
     * the Intent.
     */
    public final RecyclerView.ViewHolder viewHolder;

    public StatusClickListener(SavedMediaAdapter savedMediaAdapter, int i, SavedMediaAdapter.MediaViewHolder mediaViewHolder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = savedMediaAdapter;
        this.position = i;
        this.holder = mediaViewHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        SavedMediaAdapter adapter = this.adapter;
        int position = this.position;
        SavedMediaAdapter.MediaViewHolder postHolder = this.holder;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(postHolder, "$postHolder");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        try {
            // skipReload is cleared on every tap, so the open branch below always runs when the
            // count is not positive. Setting it true inside that branch does not block this tap.
            StatusSaverPagerActivity.skipReload = false;
            DeletedModule.Companion companion = DeletedModule.Companion;

            if (DeletedModule.selectedCount > 0) {
                if (adapter.savedImages.get(position).isChecked) {
                    postHolder.deleteLayout.setVisibility(8);
                    adapter.savedImages.get(position).isChecked = false;
                    // Each toggle moves the count by exactly one, so the count matches the number
                    // of checked tiles.
                    DeletedModule.selectedCount = DeletedModule.selectedCount - 1;
                } else {
                    postHolder.deleteLayout.setVisibility(View.VISIBLE);
                    adapter.savedImages.get(position).isChecked = true;
                    DeletedModule.selectedCount = DeletedModule.selectedCount + 1;
                }
            } else if (!StatusSaverPagerActivity.skipReload) {
                StatusSaverPagerActivity.skipReload = true;
                DeletedModule.isActionMode = false;
                adapter.isDeleted.onStateChanged(false);
                DeletedModule.selectedCount = 0;
                // The viewer gets the full path, the file name and the isImage flag under
                // EXTRA_MEDIA_TYPE.
                Intent intent = new Intent(viewHolder.itemView.getContext(), StatusMediaActivity.class);
                intent.putExtra("EXTRA_COMPLETE_PATH", adapter.savedImages.get(position).absolutePath);
                intent.putExtra("EXTRA_FILE_NAME", adapter.savedImages.get(position).fileName);
                intent.putExtra("EXTRA_MEDIA_TYPE", adapter.savedImages.get(position).isImage);
                // The activity is started from the tile's own context.
                postHolder.itemView.getContext().startActivity(intent);
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
