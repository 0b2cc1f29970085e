/*
 * Forwards a tap on an audio row's play control to the adapter's audioCallback. It passes the
 * row's holder, its bound position and the file's absolute path, all captured once when the
 * listener is built.
 */
package app.adapter;

import android.view.View;

import app.model.MediaFile;

public final class AudioPlayClickListener implements View.OnClickListener {
    public final DeletedAudioAdapter adapter;
    public final DeletedAudioAdapter.AudioHolder holder;
    public final int position;
    public final MediaFile item;

    public AudioPlayClickListener(DeletedAudioAdapter adapter, DeletedAudioAdapter.AudioHolder holder, int position, MediaFile item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.audioCallback.onItemClick(holder, position, item.absolutePath);
    }
}
