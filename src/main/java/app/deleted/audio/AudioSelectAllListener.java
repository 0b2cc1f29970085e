/*
 * Mirrors the select-all checkbox onto the fragment's audioArr: every MediaFile gets isChecked
 * equal to the box state, each step is logged, and the fragment's audiosAdapter is then told to
 * redraw. Any RuntimeException, including the one raised when audiosAdapter was never set, is
 * caught and printed, so flags already changed stay changed and the list is not redrawn.
 */
package app.deleted.audio;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;

import java.util.ArrayList;

public final class AudioSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final DeletedAudioFragment fragment;

    public AudioSelectAllListener(DeletedAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Declared outside both branches because the unchecking loop has no initializer of its own
        // and depends on this starting at 0.
        int index = 0;

        try {
            RecyclerView.Adapter adapter;
            // Checking marks every item and unchecking clears every item. The adapter is refreshed
            // once after the loop instead of once per item.
            if (isChecked) {
                for (index = 0; index < fragment.audioArr.size(); ++index) {
                    ArrayList<MediaFile> audios = fragment.audioArr;
                    audios.get(index).isChecked = true;

                    StringBuilder message = new StringBuilder();
                    // Log numbering starts at 1, so the third item logs as "true  3".
                    message.append(" true  ").append(index + 1);
                    String text = message.toString();
                    Log.e("DeletedAudioFragment", text);
                }

                adapter = fragment.audiosAdapter;
                // A null audiosAdapter raises Kotlin's uninitialized-property exception, a
                // RuntimeException that the catch at the end swallows.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audiosAdapter");
                    throw null;
                }

                adapter.notifyDataSetChanged();
            } else {
                // The exit test sits at the top, so an empty list goes straight to the adapter
                // refresh and break.
                while (true) {
                    if (index >= fragment.audioArr.size()) {
                        adapter = fragment.audiosAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("audiosAdapter");
                            throw null;
                        }

                        adapter.notifyDataSetChanged();
                        break;
                    }

                    ArrayList<MediaFile> audios = fragment.audioArr;

                    audios.get(index).isChecked = false;

                    StringBuilder message = new StringBuilder();
                    message.append(" false  ").append(index + 1);
                    String text = message.toString();
                    Log.e("DeletedAudioFragment", text);
                    ++index;
                }
            }
        } catch (RuntimeException e) {
            // Only printed, so the checkbox keeps its new state even if the items or the view were
            // not updated.
            e.printStackTrace();
        }

    }
}
