/*
 * Ends the audio selection mode of DeletedAudioFragment. It unchecks every MediaFile in the
 * fragment's audioArr, asks audiosAdapter to redraw the whole list, hides relativeLayoutDeleted,
 * and resets the static DeletedModule.isActionMode and selectedCount. The fragment owns all of
 * this state, and the listener only writes to it.
 */
package app.deleted.audio;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.util.ArrayList;

import app.model.MediaFile;

// Clears the selection of every item and hides the delete bar.
public final class AudioClearSelectionListener implements View.OnClickListener {
    public final DeletedAudioFragment fragment;

    public AudioClearSelectionListener(DeletedAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            int index = 0;
            // The list is read from the fragment again on each pass. The loop ends only through
            // the return after the last item or by throwing.
            while (true) {
                ArrayList<MediaFile> audioList = fragment.audioArr;
                if (audioList != null) {
                    if (index < audioList.size()) {
                        ArrayList<MediaFile> currentList = fragment.audioArr;
                        if (currentList != null) {
                            currentList.get(index).isChecked = false;
                            index++;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                            throw null;
                        }
                    } else {
                        // Reached once index equals the size, for example after 3 unchecks for 3
                        // items. With an empty list it is reached at once, and only the redraw,
                        // hiding and reset run.
                        RecyclerView.Adapter<?> adapter = fragment.audiosAdapter;
                        if (adapter != null) {
                            // A full refresh is used because the check state of any row may have
                            // changed.
                            adapter.notifyDataSetChanged();
                            RelativeLayout relativeLayout = fragment.relativeLayoutDeleted;
                            if (relativeLayout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("relativeLayoutDeleted");
                                throw null;
                            }
                            // GONE rather than INVISIBLE, so the delete bar takes no space.
                            relativeLayout.setVisibility(View.GONE);
                            // The delete listeners reset these same static flags, so selection
                            // mode and its count end together here.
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
            // Only NullPointerException is caught here. An unset list, adapter or layout throws
            // UninitializedPropertyAccessException, which leaves onClick.
            e.printStackTrace();
        }
    }
}
