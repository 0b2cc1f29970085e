/*
 * Opens a tapped media row of MediaAdapter in StatusSaverMediaActivity. It passes the path, file
 * name, video flag, index and the whole list as intent extras. The static
 * StatusSaverPagerActivity.skipReload flag gates the tap. The tap goes ahead only while the flag
 * is false, and sets it to true first, so further taps do nothing until the flag is cleared.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.status.downloader.activities.StatusSaverMediaActivity;
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MediaOpenClickListener implements View.OnClickListener {
     public final MediaAdapter adapter;
     public final RecyclerView.ViewHolder holder;
     public final MediaAdapter.StatusHolder postHolder;
     public final int position;

     public MediaOpenClickListener(
            MediaAdapter adapter,
            RecyclerView.ViewHolder holder,
            MediaAdapter.StatusHolder postHolder,
            int position
    ) {
        this.adapter = adapter;
        this.holder = holder;
        this.postHolder = postHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (!StatusSaverPagerActivity.skipReload) {
                StatusSaverPagerActivity.skipReload = true;
                // The view passed to onClick is required to be non-null before it is handed to
                // disableViewBriefly.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                adapter.disableViewBriefly(view);
                Intent intent = new Intent(
                        holder.itemView.getContext(), StatusSaverMediaActivity.class
                );
                // position was captured when the row was bound, so it indexes imgArr as the
                // list was at that time.
                intent.putExtra("EXTRA_COMPLETE_PATH", adapter.getImgArr().get(position).absolutePath);
                intent.putExtra("EXTRA_FILE_NAME", adapter.getImgArr().get(position).fileName);
                intent.putExtra("EXTRA_MEDIA_TYPE", adapter.getImgArr().get(position).isVideoFile);
                intent.putExtra("EXTRA_MEDIA_INDEX" ,position);
                // The whole list is sent as parcelable extras, so their size grows with the list.
                intent.putParcelableArrayListExtra("EXTRA_ARRAY_LIST", adapter.getImgArr());
                postHolder.itemView.getContext().startActivity(intent);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
