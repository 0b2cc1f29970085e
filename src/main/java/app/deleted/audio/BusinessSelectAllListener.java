/*
 * Checked-change handler for DeletedBusinessFragment that writes one isMediaSelected value to
 * every entry of businessArr. It stores the resulting count in the static
 * DeletedModule.selectedCount, which the clear and delete handlers also reset, and rebinds the
 * list through the fragment's adapter. Unlike those handlers it does not touch
 * DeletedModule.isActionMode. Any RuntimeException, such as one for a missing list or adapter, is
 * printed and swallowed.
 */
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
        try {
            if (isChecked) {
                // Both branches walk the list the same way and differ only in the value written, 1
                // when checked and 0 when not; an empty list leaves either loop at once.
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
                    businessArr.get(i).isMediaSelected = 1;
                    i++;
                    Log.e("BusinessFragment", " true  " + i);
                }
            } else {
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
            }
            // The list is read here without a null check because either loop would already have
            // thrown for null. With 7 entries, checking stores 7 and unchecking stores 0. The
            // count is set before the adapter check, so it is updated even when the refresh below
            // fails.
            DeletedModule.selectedCount = isChecked ? fragment.businessArr.size() : 0;
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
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
