/*
 * Asks for confirmation when the chat delete button is tapped; Delete runs WhatsAppDeleteConfirm
 * with the fragment, and Cancel has no listener so it only closes the dialog.
 */
package app.deleted.audio;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class WhatsAppDeleteClick implements View.OnClickListener {
    public final WhatsAppChatFragment fragment;

    public WhatsAppDeleteClick(WhatsAppChatFragment whatsAppChatFragment) {
        this.fragment = whatsAppChatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment has been detached.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle("Delete Chat")
                .setMessage("Are you sure you want to delete Chat?")
                .setPositiveButton("Delete", new WhatsAppDeleteConfirm(fragment))
                .setNegativeButton("Cancel", null)
                .setIcon(android.R.drawable.ic_delete)
                .show();
    }
}
