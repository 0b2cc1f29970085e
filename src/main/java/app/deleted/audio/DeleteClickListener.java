package app.deleted.audio;

import android.view.View;

import androidx.appcompat.app.AlertController;

public final class DeleteClickListener implements View.OnClickListener {

    public final DeletedAudioFragment fragment;

    public DeleteClickListener(DeletedAudioFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DeletedAudioFragment fragment = this.fragment;
        int startIndex = DeletedAudioFragment.START_INDEX;
        g.p.b.e_2.d(fragment, "this$0");
        // Nothing is deleted here. Deletion runs only through DeleteSelectedDialogListener, which
        // is paired with the "Delete" text.
        c.b.c.g_2.a builder = new c.b.c.g_2.a(fragment.r0());
        AlertController.b_2 params = builder.a;

        params.e = "Delete Chat";

        params.g = "Are you sure you want to delete?";


        DeleteSelectedDialogListener listener = new DeleteSelectedDialogListener(fragment);

        params.h = "Delete";
        params.i = listener;
        params.j = "Cancel";
        // "Cancel" is paired with null, so that choice runs no code of this fragment.
        params.k = null;

        params.c = android.R.drawable.ic_delete;

        builder.c();
    }
}
