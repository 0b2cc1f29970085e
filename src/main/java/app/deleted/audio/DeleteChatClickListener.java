package app.deleted.audio;

import android.view.View;

// Asks for confirmation before deleting the chat.
public final class DeleteChatClickListener implements View.OnClickListener {
    public final DeletedDocumentsFragment fragment;

    public DeleteChatClickListener(DeletedDocumentsFragment deletedDocumentsFragment) {
        this.fragment = deletedDocumentsFragment;
    }

    @Override
    public final void onClick(View view) {
        DeletedDocumentsFragment deletedDocumentsFragment = this.fragment;
        int companionValue = DeletedDocumentsFragment.companionValue;
        g.p.b.e_2.d(deletedDocumentsFragment, "this$0");
        c.b.c.g_2.a dialogBuilder = new c.b.c.g_2.a(deletedDocumentsFragment.r0());
        // title and message
        dialogBuilder.a.e = "Delete Chat";
        dialogBuilder.a.g = "Are you sure you want to delete Chat?";
        // Records are removed only when Delete is pressed, through DeleteChatConfirmListener;
        // Cancel just closes the dialog.
        DeleteChatConfirmListener deleteChatConfirmListener = new DeleteChatConfirmListener(deletedDocumentsFragment);
        // positive button with its listener, negative button without one, then the icon
        dialogBuilder.a.h = "Delete";
        dialogBuilder.a.i = deleteChatConfirmListener;
        dialogBuilder.a.j = "Cancel";
        dialogBuilder.a.k = null;
        dialogBuilder.a.c = android.R.drawable.ic_delete;
        dialogBuilder.c();
    }
}
