/*
 * Asks for confirmation when the video delete button is tapped; Delete runs VideoDeleteConfirm
 * with the fragment, and Cancel simply closes the dialog.
 */
package app.deleted.audio;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class VideoDeleteClick implements View.OnClickListener {
    public final DeletedVideosFragment fragment;

    public VideoDeleteClick(DeletedVideosFragment deletedVideosFragment) {
        this.fragment = deletedVideosFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("Delete Chat")
                .setMessage("Are you sure you want to delete Chat?")
                .setPositiveButton("Delete", new VideoDeleteConfirm(fragment))
                .setNegativeButton("Cancel", null)
                .setIcon(android.R.drawable.ic_delete)
                .show();
    }
}
