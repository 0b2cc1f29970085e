/*
 * Leaves selection mode on the videos screen: every video is unchecked, the list redrawn, the
 * selection overlay hidden and the static DeletedModule state reset.
 */
package app.deleted.audio;

import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class VideoDeselectClick implements View.OnClickListener {
    public final DeletedVideosFragment fragment;

    public VideoDeselectClick(DeletedVideosFragment deletedVideosFragment) {
        this.fragment = deletedVideosFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            for (int i = 0; i < fragment.videos.size(); i++) {
                fragment.videos.get(i).isChecked = false;
            }
            fragment.deletedVideoAdapter.notifyDataSetChanged();
            fragment.deletedSelectionOverlay.setVisibility(View.GONE);
            DeletedModule.isActionMode = false;
            DeletedModule.selectedCount = 0;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
