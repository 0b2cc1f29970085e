package app.deleted.audio;

import android.content.Context;
import android.view.View;

// Asks for confirmation before deleting the selected saved media.
public final class DeleteMediaClickListener implements View.OnClickListener {
    public final SavedMediaFragment fragment;

    public DeleteMediaClickListener(SavedMediaFragment savedMediaFragment) {
        this.fragment = savedMediaFragment;
    }

    @Override
    public final void onClick(View view) {
        SavedMediaFragment savedMediaFragment = this.fragment;
        int companionValue = SavedMediaFragment.companionValue;
        g.p.b.e_2.d(savedMediaFragment, "this$0");
        Context context = savedMediaFragment.o();
        // Without a context no dialog can be built, so the click is then ignored and nothing is
        // deleted.
        if (context != null) {
            c.b.c.g_2.a dialogBuilder = new c.b.c.g_2.a(context);
            // title and message
            dialogBuilder.a.e = "Delete Media";
            dialogBuilder.a.g = "Are you sure you want to delete?";
            DeleteSavedDialogListener deleteSavedDialogListener = new DeleteSavedDialogListener(savedMediaFragment);
            // Files are deleted only when the user presses yes; DeleteSavedDialogListener then
            // removes every checked item.
            dialogBuilder.b(android.R.string.yes, deleteSavedDialogListener);
            // negative button without listener, then the icon
            dialogBuilder.a.j = dialogBuilder.a.a.getText(android.R.string.no);
            dialogBuilder.a.k = null;
            dialogBuilder.a.c = android.R.drawable.ic_delete;
            dialogBuilder.c();
        }
    }
}
