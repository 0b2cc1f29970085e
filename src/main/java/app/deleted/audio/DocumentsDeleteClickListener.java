package app.deleted.audio;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Asks for confirmation before deleting the chat.
public final class DocumentsDeleteClickListener implements View.OnClickListener {
    public final DeletedDocumentsFragment fragment;

    public DocumentsDeleteClickListener(DeletedDocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireActivity());
        // title and message
        dialogBuilder.setTitle("Delete Chat");
        dialogBuilder.setMessage("Are you sure you want to delete Chat?");
        // Records are removed only when Delete is pressed, through DocumentsDeleteConfirmListener;
        // Cancel just closes the dialog.
        DocumentsDeleteConfirmListener deleteChatConfirmListener = new DocumentsDeleteConfirmListener(fragment);
        // positive button with its listener, negative button without one, then the icon
        dialogBuilder.setPositiveButton("Delete", deleteChatConfirmListener);
        dialogBuilder.setNegativeButton("Cancel", null);
        dialogBuilder.setIcon(android.R.drawable.ic_delete);
        dialogBuilder.show();
    }
}
