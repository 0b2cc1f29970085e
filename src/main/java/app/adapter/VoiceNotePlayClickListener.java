/*
 * Forwards a tap on a voice note's play control to the adapter's playAudioCallback. It passes the
 * holder, the position captured at bind time and the file's absolute path.
 */
package app.adapter;

import android.view.View;

import app.model.MediaFile;

public final class VoiceNotePlayClickListener implements View.OnClickListener {
     public final VoiceNoteAdapter adapter;
     public final VoiceNoteAdapter.VoiceNoteHolder postHolder;
     public final int position;
     public final MediaFile media;

      public VoiceNotePlayClickListener(
            VoiceNoteAdapter adapter,
            VoiceNoteAdapter.VoiceNoteHolder postHolder,
            int position,
            MediaFile media
    ) {
        this.adapter = adapter;
        this.postHolder = postHolder;
        this.position = position;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        // The path comes from the MediaFile kept at construction, not from a fresh lookup in the
        // adapter's list.
        adapter.playAudioCallback.onItemClick(postHolder, position, media.absolutePath);
    }
}
