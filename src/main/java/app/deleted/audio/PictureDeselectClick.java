/*
 * Leaves selection mode on the pictures screen: it unchecks every picture, redraws the list, hides
 * relativeLayoutDeleted and resets the static selection state in DeletedModule.
 */
package app.deleted.audio;

import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class PictureDeselectClick implements View.OnClickListener {
    public final DeletedImagesFragment fragment;

    public PictureDeselectClick(DeletedImagesFragment deletedAudioFragment) {
        this.fragment = deletedAudioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A RuntimeException, such as from a null adapter or layout, is printed and skips the
        // later steps, so DeletedModule can keep its old values.
        try {
            for (int i = 0; i < fragment.pictureArr.size(); i++) {
                fragment.pictureArr.get(i).isChecked = false;
            }
            fragment.pictureAdapter.notifyDataSetChanged();
            fragment.relativeLayoutDeleted.setVisibility(View.GONE);
            // Both fields are static, so the reset is seen by every screen that reads them.
            DeletedModule.isActionMode = false;
            DeletedModule.selectedCount = 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
