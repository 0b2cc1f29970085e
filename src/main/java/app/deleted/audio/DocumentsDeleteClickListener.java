package app.deleted.audio;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Asks for confirmation before deleting the chat.
public final class DocumentsDeleteClickListener implements View.OnClickListener {
    public final DeletedDocumentsFragment fragment;

    public DocumentsDeleteClickListener(DeletedDocumentsFragment deletedDocumentsFragment) {
        this.fragment = deletedDocumentsFragment;
    }

    @Override
    public final void onClick(View view) {
        DeletedDocumentsFragment deletedDocumentsFragment = this.fragment;
        int companionValue = DeletedDocumentsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(deletedDocumentsFragment, "this$0");
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(deletedDocumentsFragment.requireActivity());
        // title and message
        dialogBuilder.setTitle("Delete Chat");
        dialogBuilder.setMessage("Are you sure you want to delete Chat?");
        // Records are removed only when Delete is pressed, through DocumentsDeleteConfirmListener;
        // Cancel just closes the dialog.
        DocumentsDeleteConfirmListener deleteChatConfirmListener = new DocumentsDeleteConfirmListener(deletedDocumentsFragment);
        // positive button with its listener, negative button without one, then the icon
        dialogBuilder.setPositiveButton("Delete", deleteChatConfirmListener);
        dialogBuilder.setNegativeButton("Cancel", null);
        dialogBuilder.setIcon(android.R.drawable.ic_delete);
        dialogBuilder.show();
    }
}
