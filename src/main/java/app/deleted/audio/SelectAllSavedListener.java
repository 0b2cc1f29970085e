/*
 * Backs a select-all toggle for SavedMediaFragment. Checking marks every MediaFile in
 * fragment.savedData as checked. Unchecking clears every mark and resets
 * DeletedModule.isActionMode and selectedCount. Both paths end with notifyDataSetChanged on
 * fragment.mediaAdapter, so the list redraws. Each item's new state is also logged under the tag
 * "isChecked".
 */
package app.deleted.audio;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import app.model.MediaFile;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SelectAllSavedListener implements CompoundButton.OnCheckedChangeListener {
    public final SavedMediaFragment fragment;

    public SelectAllSavedListener(SavedMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int index = 0;

        // Any RuntimeException is only logged, including the uninitialized-property errors thrown
        // below. Items already changed keep their new state, and the adapter is not notified.
        try {
            RecyclerView.Adapter adapter;
            if (isChecked) {
                // An empty list skips the loop, but the adapter is still notified.
                for (index = 0; index < fragment.savedData.size(); ++index) {
                    ArrayList<MediaFile> savedData = fragment.savedData;
                    if (savedData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("savedDataArr");
                        throw null;
                    }

                    savedData.get(index).isChecked = true;

                    StringBuilder message = new StringBuilder();
                    // The logged number is 1-based, so the third item logs " true  3".
                    message.append(" true  ").append(index + 1);
                    String text = message.toString();
                    Log.e("isChecked", text);
                }

                adapter = fragment.mediaAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("savedMediaAdapter");
                    throw null;
                }

                adapter.notifyDataSetChanged();
            } else {
                // Only unchecking resets these two shared values, setting deletedLoaded to false
                // and selectedCount to 0. Checking leaves them as they were.
                DeletedModule.isActionMode = false;
                DeletedModule.selectedCount = 0;

                while (true) {
                    // The adapter is notified once, after the last item, and then the loop breaks.
                    if (index >= fragment.savedData.size()) {
                        adapter = fragment.mediaAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("savedMediaAdapter");
                            throw null;
                        }

                        adapter.notifyDataSetChanged();
                        break;
                    }

                    ArrayList<MediaFile> savedData = fragment.savedData;

                    savedData.get(index).isChecked = false;

                    StringBuilder message = new StringBuilder();
                    message.append(" false  ").append(index + 1);
                    String text = message.toString();
                    Log.e("isChecked", text);
                    ++index;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }
}
