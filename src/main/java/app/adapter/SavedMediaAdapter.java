/*
 * Shows MediaFile entries as rows, each with a Glide-loaded thumbnail, a play icon for videos and
 * an overlay for checked entries. Each bind attaches click and long-click listeners that receive
 * the adapter, the position and the holder. The list is held by reference from the caller, so the
 * caller must follow changes to it with a notify call before rows update.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;

import app.model.MediaFile;
import app.statussaver.SelectionModeListener;
import app.statussaver.StatusFileRepository;
import statussaver.status.downloader.statusdownloader2020.R;

public final class SavedMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reassigned on every call to onCreateViewHolder, so it holds the context of the last parent a row
     * was created in.
     */
    public Context context;
    /**
     * getItemCount and onBindViewHolder index into this list directly, so it must not be null.
     */
    public ArrayList<MediaFile> savedImages;
    public SelectionModeListener selectionListener;

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout deleteLayout;
        public final ImageView playImageView;
        public final ImageView thumbnailView;

        public MediaViewHolder(View view) {
            super(view);
            View thumbnail = view.findViewById(R.id.image_thumbnail);
            this.thumbnailView = (ImageView) thumbnail;
            View playImage = view.findViewById(R.id.play_image_view);
            this.playImageView = (ImageView) playImage;
            View deleteOverlay = view.findViewById(R.id.deleteRl);
            this.deleteLayout = (RelativeLayout) deleteOverlay;
        }
    }

    public SavedMediaAdapter(ArrayList<MediaFile> savedImagesArr, SelectionModeListener isDeletedObj) {
        this.savedImages = savedImagesArr;
        this.selectionListener = isDeletedObj;
    }

    /**
     * Returning the position makes each row its own view type. Pooled holders are then only
     * offered back for the same position value. onCreateViewHolder ignores the type and always
     * inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.savedImages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MediaViewHolder instances.
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        // The overlay follows isChecked on every bind, so a selection change appears once the row
        // is rebound.
        if (this.savedImages.get(position).isChecked) {
            mediaViewHolder.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.deleteLayout.setVisibility(View.GONE);
        }
        RequestManager requestManager = Glide.with(mediaViewHolder.itemView.getContext());
        // The path is handed to Glide as a File. ThumbnailListener returns false from both
        // callbacks, so Glide still sets the image or runs its own error handling.
        requestManager.asDrawable().load(new File(this.savedImages.get(position).absolutePath)).listener(new ThumbnailListener()).into(mediaViewHolder.thumbnailView);
        if (this.savedImages.get(position).isVideoFile) {
            mediaViewHolder.playImageView.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.playImageView.setVisibility(View.GONE);
        }
        // Both listeners are replaced on every bind and capture this bind's position. The row must
        // be rebound after the list shifts for them to see the new index.
        mediaViewHolder.itemView.setOnClickListener(new StatusClickListener(this, position, mediaViewHolder, holder));
        mediaViewHolder.itemView.setOnLongClickListener(new MediaSelectLongClickListener(mediaViewHolder, this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stores the parent's context before inflating. The row is inflated without attaching,
        // because RecyclerView adds it to the parent itself.
        Context parentContext = viewGroup.getContext();
        context = parentContext;
        parentContext.getSharedPreferences("WhatsDeletedPref", 0).edit();
        Object statusesPkg = StatusFileRepository.whatsAppStatusesPkg;
        new StatusFileRepository(context);
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_layout, viewGroup, false);
        return new MediaViewHolder(inflate);
    }
}
