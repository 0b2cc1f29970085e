/*
 * Shows deleted videos in a fragment. onViewCreated binds the views, resets the shared
 * DeletedModule selection state and starts a main-thread coroutine that calls loadVideos and then
 * updateVideoList. loadVideos runs DeletedVideosThreadCoroutine on the IO dispatcher, waits for it
 * and then 500 ms more, and returns the videos field, so the scan's results reach the screen only
 * through that field. Pull-to-refresh, the clear icon, the select-all checkbox and the delete
 * button hand their events to helper classes that are given this fragment.
 */
package app.deleted.audio

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.SavedMediaAdapter
import app.model.MediaFile
import app.statussaver.SelectionModeListener
import app.statussaver.ChatAppPrefs
import app.statussaver.StatusFileRepository
import com.pelvavex.status.downloader.deletedmodule.DeletedModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statussaver.status.downloader.statusdownloader2020.R

/**
 * Lists deleted videos in a two-column grid; as SelectionModeListener it lets the adapter show or hide
 * the selection overlay through onStateChanged.
 */
class DeletedVideosFragment : Fragment(), SelectionModeListener {

    @JvmField val logTag = "DeletedVoice"

    /**
     * This must be initialized before loadVideos runs, since loadVideos returns this field;
     * onViewCreated assigns an empty list just before it launches the load.
     */
    lateinit var videos: ArrayList<MediaFile>
    /**
     * This is assigned only when updateVideoList receives a non-empty list, so reading it while
     * every load so far was empty throws UninitializedPropertyAccessException.
     */
    lateinit var deletedVideoAdapter: SavedMediaAdapter
    lateinit var rootView: View
    /**
     * This stays null when the fragment has no context at view creation.
     */
    @JvmField var statusFileRepository: StatusFileRepository? = null

    lateinit var deletedVideoView: RecyclerView
    private lateinit var deletedDeleteButton: ImageView
    private lateinit var deletedSelectAllCheckbox: CheckBox
    lateinit var deletedSelectionOverlay: RelativeLayout
    private lateinit var deletedClearImage: ImageView
    private var adsContainer: LinearLayout? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    lateinit var prefs: ChatAppPrefs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // When this check fails, the lateinit views stay unset, so the listener setup after
            // the block throws UninitializedPropertyAccessException, a RuntimeException that the
            // catch logs.
            if (isAdded && activity != null) {
                rootView = view
                // A new view starts outside action mode with zero items counted as selected,
                // whatever an earlier screen left in DeletedModule.
                DeletedModule.isActionMode = false
                DeletedModule.selectedCount = 0
                prefs = ChatAppPrefs(activity)

                adsContainer = view.findViewById(R.id.adsContainer)
                deletedVideoView = rootView.findViewById(R.id.imagesRecycler)
                statusFileRepository = context?.let { StatusFileRepository(it) }
                deletedDeleteButton = rootView.findViewById(R.id.deleteImage)
                deletedSelectAllCheckbox = rootView.findViewById(R.id.checkAll)
                deletedSelectionOverlay = rootView.findViewById(R.id.rlDelete)
                deletedClearImage = rootView.findViewById(R.id.crossImage)
                deletedSelectionOverlay.visibility = View.GONE

                swipeRefreshLayout = rootView.findViewById(R.id.swiperefresh)
                swipeRefreshLayout.isRefreshing = false
                swipeRefreshLayout.visibility = View.VISIBLE

                videos = ArrayList()

                // This runs on the main dispatcher because updateVideoList touches views;
                // loadVideos suspends here instead of blocking while the IO scan runs.
                GlobalScope.launch(Dispatchers.Main) {
                    // Cleared before loading because loadVideos returns this same list
                    // object.
                    videos.clear()
                    videos = loadVideos()
                    Log.e(logTag, "" + videos.size)
                    updateVideoList(videos)
                }
                // On pull-to-refresh, the selection is cleared through VideoDeselectClick before
                // DeletedVideosRefreshListener reloads; swipeRefreshLayout is passed only as the
                // clicked view.
                swipeRefreshLayout.setOnRefreshListener(
                    object : SwipeRefreshLayout.OnRefreshListener {
                        override fun onRefresh() {
                            VideoDeselectClick(this@DeletedVideosFragment).onClick(swipeRefreshLayout)
                            DeletedVideosRefreshListener(this@DeletedVideosFragment).onRefresh()
                        }
                    }
                )
            }
            deletedClearImage.setOnClickListener {
                deletedSelectionOverlay.visibility = View.GONE
                VideoDeselectClick(this).onClick(it)
            }

            // A fresh VideosSelectAllListener is built for each change, so nothing carries over
            // between events in its instance fields.
            deletedSelectAllCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                VideosSelectAllListener(this).onCheckedChanged(buttonView, isChecked)
            }

            deletedDeleteButton.setOnClickListener { view ->
                VideoDeleteClick(this).onClick(view)
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Log.e(logTag, "" + e.message)
        }
    }

    fun updateVideoList(list: ArrayList<MediaFile>) {
        try {
            // The layout manager is replaced on every call with a two-column vertical staggered
            // grid.
            deletedVideoView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // On an empty list only the ads container is shown; the RecyclerView keeps whatever
            // adapter and visibility it had, so an earlier non-empty result stays on screen.
            if (list.size == 0) {
                Log.e("VideosOnlyFragment", "Array Empty   " + list.size)
                adsContainer?.visibility = View.VISIBLE
            } else {
                deletedVideoView.visibility = View.VISIBLE
                Log.e("VideosOnlyFragment", "Size  " + list.size)
                // Each non-empty load wraps the list in a new adapter instead of updating the old
                // one.
                deletedVideoAdapter = SavedMediaAdapter(list, this)
                deletedVideoView.adapter = deletedVideoAdapter
                adsContainer?.visibility = View.GONE
                swipeRefreshLayout.visibility = View.VISIBLE
            }
            // This stops the refresh spinner in both branches.
            swipeRefreshLayout.isRefreshing = false
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_deleted_videos, container, false)
    }

    override fun onStateChanged(activated: Boolean) {
        deletedSelectionOverlay.visibility = if (activated) View.VISIBLE else View.GONE
    }

    // Starts the scan in the background and returns the list after a fixed wait
    suspend fun loadVideos(): ArrayList<MediaFile> {
        // The IO job is joined, so the returned list holds everything the scan found.
        GlobalScope.launch(Dispatchers.IO) {
            DeletedVideosThreadCoroutine(this@DeletedVideosFragment).invokeSuspend()
        }.join()
        // Fixed 500 ms wait after the scan.
        delay(500)
        return videos
    }
}
