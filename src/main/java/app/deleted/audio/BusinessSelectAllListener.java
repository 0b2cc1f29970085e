package app.deleted.audio;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.deleteduser.db.DeletedUserModel;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Select-all toggle. It sets isMediaSelected to 1 on every entry when checked and to 0 otherwise,
 * sets the DeletedModule selection count to match, then refreshes the adapter. It leaves the
 * layout unchanged.
 */
public final class BusinessSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final DeletedBusinessFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        DeletedBusinessFragment f = this.fragment;
        int INITIAL_INDEX = DeletedBusinessFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(f, "this$0");
        try {
            if (isChecked) {
                int i3 = 0;
                while (true) {
                    ArrayList<DeletedUserModel> businessArr = f.businessArr;
                    if (businessArr == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("businessArr");
                        throw null;
                    }
                    if (i3 >= businessArr.size()) {
                        break;
                    }
                    businessArr.get(i3).isMediaSelected = 1;
                    i3++;
                    // The counter is logged after the increment, so three entries log 1, 2, 3.
                    Log.e("BusinessFragment", Intrinsics.stringPlus(" true  ", Integer.valueOf(i3)));
                }
            } else {
                int i4 = 0;
                while (true) {
                    ArrayList<DeletedUserModel> businessArr = f.businessArr;
                    if (businessArr == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("businessArr");
                        throw null;
                    }
                    if (i4 >= businessArr.size()) {
                        break;
                    }
                    businessArr.get(i4).isMediaSelected = 0;
                    i4++;
                    Log.e("BusinessFragment", Intrinsics.stringPlus(" false  ", Integer.valueOf(i4)));
                }
            }
            DeletedModule.selectedCount = isChecked ? f.businessArr.size() : 0;
            // Runs after either branch, including when the list is empty.
            RecyclerView.Adapter access$getDeletedChatsAdapter$p = f.adapter;
            if (access$getDeletedChatsAdapter$p != null) {
                access$getDeletedChatsAdapter$p.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("deletedChatsAdapter");
                throw null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public BusinessSelectAllListener(DeletedBusinessFragment deletedBusinessFragment) {
        this.fragment = deletedBusinessFragment;
    }
}
