/*
 * Starts document selection mode on a long press when DeletedModule.isActionMode is false. The
 * pressed row becomes the sole selection: selectedCount becomes 1, the row's isChecked is set, its
 * deleteCard is shown and selectionListener hears true. During selection mode the press changes
 * nothing, and it is consumed either way.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class DocumentSelectLongClickListener implements View.OnLongClickListener {
    public final DocumentAdapter adapter;
    public final int position;
    public final DocumentAdapter.DocumentHolder holder;

    public DocumentSelectLongClickListener(DocumentAdapter adapter, int position, DocumentAdapter.DocumentHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        DeletedModule.Companion companion = DeletedModule.Companion;
        if (!DeletedModule.isActionMode) {
            DeletedModule.selectedCount = 1;
            Log.e("DocumentsAdapter", "Selected New " + companion + ".count");
            DeletedModule.isActionMode = true;
            adapter.savedImages.get(position).isChecked = true;
            holder.deleteCard.setVisibility(View.VISIBLE);
            adapter.selectionListener.onStateChanged(true);
        }
        return true;
    }
}
