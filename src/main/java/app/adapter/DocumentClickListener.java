/*
 * Handles a tap on a document row in one of two ways, decided by the shared
 * DeletedModule.selectedCount. With a positive count, the tap toggles the row's isChecked flag and
 * deleteCard and adjusts the count by one. Otherwise it ends selection mode and hands the file and
 * its extension to the adapter's openFile.
 */
package app.adapter;

import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.io.File;

public final class DocumentClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final int position;
    /**
     * Typed as the generic holder, but every use casts it to DocumentAdapter.DocumentHolder, so it
     * must be one.
     */
    public final RecyclerView.ViewHolder holder;

    public DocumentClickListener(DocumentAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (DeletedModule.selectedCount > 0) {
                StringBuilder sb;
                if (adapter.savedImages.get(position).isChecked) {
                    ((DocumentAdapter.DocumentHolder) holder).deleteCard.setVisibility(View.GONE);
                    adapter.savedImages.get(position).isChecked = false;
                    DeletedModule.selectedCount--;
                    sb = new StringBuilder();
                    sb.append("isAlready Selected ");
                    sb.append(DeletedModule.selectedCount);
                } else {
                    ((DocumentAdapter.DocumentHolder) holder).deleteCard.setVisibility(View.VISIBLE);
                    adapter.savedImages.get(position).isChecked = true;
                    DeletedModule.selectedCount++;
                    sb = new StringBuilder();
                    sb.append("Selected New ");
                    sb.append(DeletedModule.selectedCount);
                }
                Log.e("DocumentsAdapter", sb.append("count").toString());
                // Returning here keeps a toggle tap from also opening the file.
                return;
            }
            // At a count of zero or below, selection state is reset before the file is opened. A
            // negative count is also brought back to zero.
            DeletedModule.isActionMode = false;
            adapter.selectionListener.onStateChanged(false);
            DeletedModule.selectedCount = 0;
            File file = new File(adapter.savedImages.get(position).absolutePath);
            // The extension comes from the file name alone. For example, a path ending in
            // notes.pdf gives pdf.
            File fileForName = new File(String.valueOf(adapter.savedImages.get(position).absolutePath));
            // openFile looks the MIME type up itself, so it takes the bare extension.
            adapter.openFile(file, MimeTypeMap.getFileExtensionFromUrl(fileForName.getName()));
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
