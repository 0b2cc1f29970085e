/*
 * Walks fragment.videos by index whenever the switch on DeletedVideosFragment toggles, writing the
 * switch state into each item. It then refreshes fragment.deletedVideoAdapter once the index
 * reaches the size. The listener keeps no state of its own and reads both fragment fields at the
 * moment of the toggle.
 */
package app.deleted.audio;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Select-all switch for the deleted videos list. Every MediaFile.isChecked is set to the switch
 * state, and the adapter is refreshed once, after the loop ends.
 */
public final class VideosSelectAllListener implements CompoundButton.OnCheckedChangeListener{
    public final DeletedVideosFragment fragment;
    public VideosSelectAllListener(DeletedVideosFragment fragment) {
        this.fragment =fragment;
        }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches run the same loop and differ only in the value written and the log text.
        if (isChecked) {
            int index = 0;
            while (true) {
                ArrayList<MediaFile> videos = this.fragment.videos;
                // A null list fails with UninitializedPropertyAccessException naming videosArr;
                // the throw null after it never runs because that call always throws.
                if (videos == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videosArr");
                    throw null;
                } else if (index < videos.size()) {
                    ArrayList<MediaFile> flagList = this.fragment.videos;
                    if (flagList != null) {
                        flagList.get(index).isChecked = true;
                        index++;
                        // index is already incremented, so logged positions start at 1: three
                        // videos log "1 true  ", "2 true  " and "3 true  " at error level under
                        // fragment.logTag.
                        StringBuilder sb = new StringBuilder();
                        sb.append(index);
                        sb.append(" true  ");
                        Log.e(this.fragment.logTag, sb.toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videosArr");
                        throw null;
                    }
                } else {
                    // If the adapter is null, the flags stay changed and
                    // UninitializedPropertyAccessException naming videosAdapter is thrown.
                    RecyclerView.Adapter adapter = this.fragment.deletedVideoAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
                    throw null;
                }
            }
        } else {
            int index = 0;
            while (true) {
                ArrayList<MediaFile> videos = this.fragment.videos;
                if (videos == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videosArr");
                    throw null;
                } else if (index < videos.size()) {
                    ArrayList<MediaFile> flagList = this.fragment.videos;
                    if (flagList != null) {
                        flagList.get(index).isChecked = false;
                        index++;
                        StringBuilder sb = new StringBuilder();
                        sb.append(index);
                        sb.append(" false  ");
                        Log.e(this.fragment.logTag, sb.toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videosArr");
                        throw null;
                    }
                } else {
                    RecyclerView.Adapter adapter = this.fragment.deletedVideoAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("videosAdapter");
                    throw null;
                }
            }
        }
    }
}
