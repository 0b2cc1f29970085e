/*
 * On click, builds and shows a confirmation dialog over the fragment's activity. Its Delete button
 * is wired to a new AudioDeleteConfirmListener bound to the same fragment, and its Cancel button
 * has no listener, so Cancel only closes the dialog.
 */
package app.deleted.audio;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AudioDeleteClickListener implements View.OnClickListener {

    public final DeletedAudioFragment fragment;

    public AudioDeleteClickListener(DeletedAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is deleted here. Deletion runs only through AudioDeleteConfirmListener, which
        // is paired with the "Delete" text.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());

        builder.setTitle("Delete Chat");

        builder.setMessage("Are you sure you want to delete?");

        // A fresh confirm listener is made on each click, holding only the fragment.
        AudioDeleteConfirmListener listener = new AudioDeleteConfirmListener(fragment);

        builder.setPositiveButton("Delete", listener);
        builder.setNegativeButton("Cancel", null);

        builder.setIcon(android.R.drawable.ic_delete);

        builder.show();
    }
}
