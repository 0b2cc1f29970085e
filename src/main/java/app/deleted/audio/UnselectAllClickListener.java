package app.deleted.audio;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.util.ArrayList;

import app.model.MediaFile;

// Clears the selection of every item and hides the delete bar.
public final class UnselectAllClickListener implements View.OnClickListener {
    public final DeletedAudioFragment fragment;

    public UnselectAllClickListener(DeletedAudioFragment deletedAudioFragment) {
        this.fragment = deletedAudioFragment;
    }

    @Override
    public final void onClick(View view) {
        DeletedAudioFragment deletedAudioFragment = this.fragment;
        int companionValue = DeletedAudioFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(deletedAudioFragment, "this$0");
        // The loop clears the selection state kept in each item, so the list and the delete bar
        // agree after the refresh.
        try {
            int index = 0;
            while (true) {
                ArrayList<MediaFile> pictureList = deletedAudioFragment.pictureArr;
                if (pictureList != null) {
                    if (index < pictureList.size()) {
                        ArrayList<MediaFile> currentList = deletedAudioFragment.pictureArr;
                        if (currentList != null) {
                            currentList.get(index).isChecked = false;
                            index++;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                            throw null;
                        }
                    } else {
                        RecyclerView.Adapter<?> adapter = deletedAudioFragment.audiosAdapter;
                        if (adapter != null) {
                            // This runs once, only after every item has been cleared.
                            adapter.notifyDataSetChanged();
                            RelativeLayout relativeLayout = deletedAudioFragment.relativeLayoutDeleted;
                            if (relativeLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("relativeLayoutDeleted");
                                throw null;
                            }
                            // 8 is View.GONE, so the delete bar takes no space.
                            relativeLayout.setVisibility(8);
                            // These fields are static, so the reset reaches everything that reads
                            // DeletedModule's selection state.
                            DeletedModule.isActionMode = false;
                            DeletedModule.selectedCount = 0;
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("audiosAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
