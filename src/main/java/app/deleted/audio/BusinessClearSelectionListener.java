/*
 * Click handler that unchecks every entry of DeletedBusinessFragment's businessArr by setting
 * isMediaSelected to 0, then rebinds all rows through the fragment's adapter. It then hides
 * relativeLayoutDeleted and clears the shared DeletedModule action-mode flag and selection count.
 * The list, adapter and layout are read from the fragment at click time. Any RuntimeException,
 * including the uninitialized-property exceptions raised for a missing list, adapter or layout, is
 * printed and swallowed, and entries already reset stay reset.
 */
package app.deleted.audio;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.deleteduser.db.DeletedUserModel;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessClearSelectionListener implements View.OnClickListener {
    public final DeletedBusinessFragment fragment;

    @Override
    public final void onClick(View view) {
        try {
            // The list is reread on each pass and the loop stops once i reaches its size, so an
            // empty list goes straight to the refresh.
            int i = 0;
            while (true) {
                ArrayList<DeletedUserModel> businessArr = fragment.businessArr;
                if (businessArr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("businessArr");
                    throw null;
                }
                if (i >= businessArr.size()) {
                    break;
                }

                businessArr.get(i).isMediaSelected = 0;
                i++;
                Log.e("BusinessFragment", " false  " + i);
            }
            // With no adapter the handler stops here: entries are already unchecked, but the
            // layout stays visible and the DeletedModule flags keep their values.
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                RelativeLayout relativeLayoutDeleted = fragment.relativeLayoutDeleted;
                if (relativeLayoutDeleted != null) {
                    relativeLayoutDeleted.setVisibility(View.GONE);
                    DeletedModule.isActionMode = false;
                    DeletedModule.selectedCount = 0;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("relativeLayoutDeleted");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("deletedChatsAdapter");
            throw null;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public BusinessClearSelectionListener(DeletedBusinessFragment deletedBusinessFragment) {
        this.fragment = deletedBusinessFragment;
    }
}
