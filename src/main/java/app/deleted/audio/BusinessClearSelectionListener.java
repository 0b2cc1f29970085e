package app.deleted.audio;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.deleteduser.db.DeletedUserModel;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resets isMediaSelected to 0 on every entry, refreshes the adapter, hides the layout and resets
 * DeletedModule. All entries remain in the list.
 */
public final class BusinessClearSelectionListener implements View.OnClickListener {
    public final DeletedBusinessFragment fragment;

    @Override
    public final void onClick(View view) {
        DeletedBusinessFragment f = this.fragment;
        int INITIAL_INDEX = DeletedBusinessFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(f, "this$0");
        try {
            int i = 0;
            while (true) {
                ArrayList<DeletedUserModel> businessArr = f.businessArr;
                if (businessArr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("businessArr");
                    throw null;
                }
                if (i >= businessArr.size()) {
                    break;
                }

                businessArr.get(i).isMediaSelected = 0;
                i++;
                // The counter is logged after the increment, so the count is 1-based.
                Log.e("BusinessFragment", Intrinsics.stringPlus(" false  ", Integer.valueOf(i)));
            }
            // If the adapter or layout is null, selections are already cleared but the module
            // flags keep their values.
            RecyclerView.Adapter access$getDeletedChatsAdapter$p = f.adapter;
            if (access$getDeletedChatsAdapter$p != null) {
                access$getDeletedChatsAdapter$p.notifyDataSetChanged();
                RelativeLayout access$getRelativeLayoutDeleted$p = f.relativeLayoutDeleted;
                if (access$getRelativeLayoutDeleted$p != null) {
                    access$getRelativeLayoutDeleted$p.setVisibility(8);
                    DeletedModule.Companion companion = DeletedModule.Companion;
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
