package app.adapter;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tap handler for a deleted-audio row whether or not selection mode is on.
 */
public final class ToggleSelectClickListener implements View.OnClickListener {
    public final DeletedAudioAdapter adapter;
    public final int position;
    public final DeletedAudioAdapter.AudioHolder holder;

    public ToggleSelectClickListener(DeletedAudioAdapter adapter, int i, DeletedAudioAdapter.AudioHolder audioHolder) {
        this.adapter = adapter;
        this.position = i;
        this.holder = audioHolder;
    }

    @Override
    public final void onClick(View view) {
        DeletedAudioAdapter adapter = this.adapter;
        int position = this.position;
        DeletedAudioAdapter.AudioHolder postHolder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(postHolder, "$postHolder");
        try {
            DeletedModule.Companion companion = DeletedModule.Companion;
            // A positive shared count means selection mode is on. A tap then flips this item's
            // isChecked flag and moves the count by one in step with it.
            if (DeletedModule.selectedCount > 0) {
                StringBuilder sb;
                if (adapter.savedImages.get(position).isChecked) {
                    postHolder.deleteCard.setVisibility(8);
                    adapter.savedImages.get(position).isChecked = false;
                    // The count can reach 0 here without leaving selection mode; the next tap
                    // takes the branch below and ends it.
                    DeletedModule.selectedCount--;
                    sb = new StringBuilder();
                    sb.append("isAlready Selected ");
                    sb.append(DeletedModule.selectedCount);
                } else {
                    postHolder.deleteCard.setVisibility(View.VISIBLE);
                    adapter.savedImages.get(position).isChecked = true;
                    DeletedModule.selectedCount++;
                    sb = new StringBuilder();
                    sb.append("Selected New ");
                    sb.append(DeletedModule.selectedCount);
                }
                Log.e("DeletedAudio", sb.append("count").toString());
            } else {
                // At a count of zero the tap ends selection mode and tells the listener. The
                // tapped item is neither checked nor opened.
                DeletedModule.isActionMode = false;
                adapter.deletedListener.onStateChanged(false);
                DeletedModule.selectedCount = 0;
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
