package app.deleted.audio;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class VoiceDeleteClickListener implements View.OnClickListener {
        public final DeletedVoiceFragment fragment;
    public VoiceDeleteClickListener(DeletedVoiceFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        // Builds a confirmation dialog on each click. VoiceDeleteConfirmListener, which deletes
        // the checked files, is paired with the "Delete" label. The "Cancel" label is paired with
        // null.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireActivity());
        builder.setTitle("Delete Chat");
        builder.setMessage("Are you sure you want to delete Chat?");
        VoiceDeleteConfirmListener onClickListener = new VoiceDeleteConfirmListener(this.fragment);
        builder.setPositiveButton("Delete", onClickListener);
        builder.setNegativeButton("Cancel", null);
        builder.setIcon(android.R.drawable.ic_delete);
        builder.show();
    }
}
