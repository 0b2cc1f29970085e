package app.deleted.audio;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class BusinessDeleteClick implements View.OnClickListener {
    public final DeletedBusinessFragment fragment;

    public BusinessDeleteClick(DeletedBusinessFragment deletedChatFragment) {
        this.fragment = deletedChatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only asks for confirmation. BusinessDeleteListener runs on Delete, and Cancel's null listener
        // just dismisses. requireContext throws if the fragment is detached.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("Delete Chat")
                .setMessage("Are you sure you want to delete Chat?")
                .setPositiveButton("Delete", new BusinessDeleteListener(fragment))
                .setNegativeButton("Cancel", null)
                .setIcon(android.R.drawable.ic_delete)
                .show();
    }
}
