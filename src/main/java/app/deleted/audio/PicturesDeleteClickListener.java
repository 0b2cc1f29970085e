package app.deleted.audio;

import android.view.View;

import androidx.appcompat.app.AlertController;

import c.b.c.g_2;
import g.p.b.e_2;

public final class PicturesDeleteClickListener implements View.OnClickListener {
        public final DeletedVoiceFragment fragment;
    public PicturesDeleteClickListener(DeletedVoiceFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        int initialPosition = DeletedVoiceFragment.INITIAL_POSITION;
        e_2.d(fragment, "this$0");
        // Builds a confirmation dialog on each click. PicturesDeleteConfirmListener, which deletes
        // the checked files, is paired with the "Delete" label. The "Cancel" label is paired with
        // null.
        g_2.a builder = new g_2.a(this.fragment.r0());
        AlertController.b_2 params = builder.a;
        params.e = "Delete Chat";
        params.g = "Are you sure you want to delete Chat?";
        PicturesDeleteConfirmListener onClickListener = new PicturesDeleteConfirmListener(this.fragment);
        params.h = "Delete";
        params.i = onClickListener;
        params.j = "Cancel";
        params.k = null;
        params.c = android.R.drawable.ic_delete;
        builder.c();
    }
}
