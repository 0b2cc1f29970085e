package app.adapter;

import android.util.Log;
import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import kotlin.jvm.internal.Intrinsics;

/**
 * Long-press on a voice-note card. It enters selection mode with this item as the first and only
 * selection.
 */
public final class SelectLongClickListener2 implements View.OnLongClickListener {
     public final VoiceNoteAdapter adapter;
     public final int position;
     public final VoiceNoteAdapter.VoiceNoteHolder postHolder;

     public SelectLongClickListener2(
            VoiceNoteAdapter adapter,
            int position,
            VoiceNoteAdapter.VoiceNoteHolder postHolder
    ) {
        this.adapter = adapter;
        this.position = position;
        this.postHolder = postHolder;
    }

    @Override
    public final boolean onLongClick(View it) {
        VoiceNoteAdapter adapter = this.adapter;
        int position = this.position;
        VoiceNoteAdapter.VoiceNoteHolder postHolder = this.postHolder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(postHolder, "$postHolder");
        try {
            // Only the first long press acts. isActionMode stays true until a tap with a zero
            // count clears it in SelectToggleClickListener.
            if (!DeletedModule.isActionMode) {
                DeletedModule.selectedCount = 1;
                Log.e("DeletedAudio", "Selected New " + DeletedModule.selectedCount + "count");
                DeletedModule.isActionMode = true;
                adapter.savedItems.get(position).isChecked = true;
                adapter.selectionListener.onStateChanged(true);
                postHolder.delCard.setVisibility(View.VISIBLE);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Returning true consumes the long press, so the card's click listener does not also fire
        // for it.
        return true;
    }
}
