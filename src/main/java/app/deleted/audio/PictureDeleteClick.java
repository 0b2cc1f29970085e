/*
 * Shows a confirmation dialog when the picture delete button is tapped. Only Delete acts, handing
 * the fragment to PictureDeleteConfirm, while Cancel has no listener and just closes the dialog.
 */
package app.deleted.audio;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class PictureDeleteClick implements View.OnClickListener {
    public final DeletedImagesFragment fragment;

    public PictureDeleteClick(DeletedImagesFragment deletedAudioFragment) {
        this.fragment = deletedAudioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // requireContext throws IllegalStateException when the fragment has no host, so no dialog
        // appears then.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("Delete Chat")
                .setMessage("Are you sure you want to delete Chat?")
                .setPositiveButton("Delete", new PictureDeleteConfirm(fragment))
                .setNegativeButton("Cancel", null)
                .setIcon(android.R.drawable.ic_delete)
                .show();
    }
}
