/*
 * Shows a list of media files as thumbnails in a staggered grid. Each bound item loads its file
 * from the absolute path with Glide and shows the play icon only for video entries. It also gets a
 * MediaOpenClickListener built from this adapter, its holder and the bound position.
 * disableViewBriefly makes a view non-clickable and slightly transparent, and posts a
 * RestoreViewRunnable to run one second later.
 */
package app.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import app.model.MediaFile as ModelMedia
import statussaver.status.downloader.statusdownloader2020.R
import java.io.File

class MediaAdapter(var imgArr: ArrayList<ModelMedia>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StatusHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.media_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast sits outside the try, so an item view whose parent is not using a
        // StaggeredGridLayoutManager throws here instead of being caught below.
        val lp =
            holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        try {

            // Every item takes a single column and is never stretched across the whole row.
            lp.isFullSpan = false

            val viewHolder = holder as StatusHolder
            val fileItemPath = File(imgArr[position].absolutePath)
            Glide.with(viewHolder.itemView.context)
                .asDrawable()
                .load(fileItemPath)
                .listener(ThumbnailLoadListener())
                .into(viewHolder.thumbnail)

            if (imgArr[position].isVideoFile) {
                viewHolder.playIcon.visibility = View.VISIBLE
            } else {
                viewHolder.playIcon.visibility = View.GONE
            }
            // The listener captures the position at bind time, not the holder's live adapter
            // position.
            holder.itemView.setOnClickListener(MediaOpenClickListener(this, holder, viewHolder, position))
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }


    override fun getItemCount(): Int {
        return imgArr.size
    }
    override fun getItemViewType(position: Int): Int {
        // Because every position is its own view type, a holder is only reused for the same
        // position and never for another item.
        return position
    }

    class StatusHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.image_thumbnail)
        val playIcon: ImageView = itemView.findViewById(R.id.play_image_view)
    }

    fun disableViewBriefly(view: View) {
        try {
            // disable the view and make it semi transparent
            view.isEnabled = false
            view.alpha = 0.8f

            // The view stays disabled for at least 1000 ms, until the posted runnable runs.
            view.postDelayed(RestoreViewRunnable(view), 1000)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            Log.d("dis", " Exception while hiding the view : " + e.message)
        }

    }

}
