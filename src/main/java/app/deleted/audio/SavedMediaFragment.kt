/*
 * Shows the saved media items in a two-column staggered grid and switches the activity's toolbar
 * views between browsing and selection mode. onViewCreated must run first: it finds the views,
 * sets savedData to an empty list, starts the first load through SavedMediaInitJob and hands
 * pull-to-refresh to SavedMediaRefreshListener. When the page becomes visible, setUserVisibleHint
 * reloads on the main thread. loadSavedData reads the repository on an IO coroutine, then
 * updateGallery attaches a new adapter over savedData. onStateChanged toggles the toolbar icons,
 * and DeletedModule's static selection fields are reset for each new view.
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.SavedMediaAdapter
import app.model.MediaFile
import app.statussaver.SelectionModeListener
import app.statussaver.ChatAppPrefs
import app.statussaver.StatusFileRepository
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity
import com.pelvavex.status.downloader.deletedmodule.DeletedModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statussaver.status.downloader.statusdownloader2020.R

class SavedMediaFragment : Fragment(), SelectionModeListener {
    private var rootView: View? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Replaced by a new list on each visible reload, so an adapter built earlier keeps pointing at
     * the previous instance.
     */
    lateinit var savedData: ArrayList<MediaFile>
    @JvmField
    var mediaAdapter: SavedMediaAdapter? = null
    /**
     * These three views are found in the hosting activity, not in this fragment's layout, so the
     * activity and this fragment share them.
     */
    lateinit var deleteDataImage: ImageView
    lateinit var selectAllCheckBox: CheckBox
    lateinit var typeSelectionIcon: ImageView
    @JvmField
    var chatAppPrefs: ChatAppPrefs? = null
    @JvmField
    var statusFileRepository: StatusFileRepository? = null
    var adsContainer: LinearLayout? = null
    lateinit var refreshLayout: SwipeRefreshLayout



    /**
     * Builds from savedData and does not read list. With 0 items the ad container is shown and the
     * previous adapter, if any, stays attached; with 3 items a new SavedMediaAdapter is set and
     * the ads are hidden.
     */
    fun updateGallery(list: ArrayList<MediaFile>) {
        try {
            val sgl = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.setLayoutManager(sgl)
            // Cached item views are dropped so that none are reused under the new layout manager.
            recyclerView.getRecycledViewPool().clear()

            if (savedData.size == DEFAULT_STATE) {
                Log.e("GalleryFragment", "Array Empty   " + savedData.size)
                adsContainer?.visibility = View.VISIBLE
            } else {
                Log.e("GalleryFragment", "Size  " + savedData.size)
                mediaAdapter = SavedMediaAdapter(savedData, this)
                recyclerView.adapter = mediaAdapter
                adsContainer?.visibility = View.GONE
                refreshLayout.visibility = View.VISIBLE
            }
            // The refresh spinner stops in both branches, whether or not any item was found.
            refreshLayout.isRefreshing = false
        } catch (e: RuntimeException) {
        }
    }

    // Loads the saved items in the background and returns the list after a short wait
    suspend fun loadSavedData(): ArrayList<MediaFile> {
        val loaded = ArrayList<MediaFile>()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val repository = activity?.let { StatusFileRepository(it) }
                // With no activity, the repository is null and the cast of null throws; the catch
                // below leaves the list empty.
                loaded.addAll(repository?.getStatusSaverItems() as Collection<MediaFile>)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }.join()
        // The caller gets this load's own list after the IO job has finished adding to it and
        // after 500 ms more, so a load still running never adds to another load's list.
        delay(500)
        return loaded
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // super always receives true, while the reload below still depends on the real
        // isVisibleToUser.
        super.setUserVisibleHint(true)
        // Before onViewCreated runs, view is null, so this guard keeps the lateinit views and
        // savedData from being read too early.
        if (isAdded && !isHidden && view != null && view!!.windowToken != null && view!!.visibility == View.VISIBLE) {
            if (isVisibleToUser) {
                // The load runs on the main dispatcher, so refreshLayout and the adapter are
                // touched on the UI thread while loadSavedData suspends instead of blocking.
                GlobalScope.launch(Dispatchers.Main) {
                      try {
                        refreshLayout.isRefreshing = true
                        savedData.clear()
                        // loadSavedData returns a list of its own each time, which is what keeps
                        // a reload from duplicating the earlier items.
                        savedData = loadSavedData()
                        updateGallery(savedData)
                      } catch (e: RuntimeException) {
                        e.printStackTrace()
                      }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Sets the pager activity's shared skipReload flag to false each time this fragment
        // pauses.
        StatusSaverPagerActivity.skipReload = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view
        try {
            if (isAdded && activity != null) {
                chatAppPrefs = ChatAppPrefs(context)
                // A new view starts with a selection count of 0 and with action mode off, the same
                // state as the hidden checkbox and delete icon below.
                DeletedModule.selectedCount = DEFAULT_STATE
                DeletedModule.isActionMode = false
                statusFileRepository = context?.let { StatusFileRepository(it) }
                deleteDataImage = requireActivity().findViewById(R.id.deleteImage)
                selectAllCheckBox = requireActivity().findViewById(R.id.checkAll)
                typeSelectionIcon = requireActivity().findViewById(R.id.btnMenu)
                typeSelectionIcon.visibility = View.VISIBLE
                deleteDataImage.visibility = View.GONE
                selectAllCheckBox.visibility = View.GONE
                adsContainer = rootView!!.findViewById(R.id.adsContainer)
                refreshLayout = rootView!!.findViewById(R.id.swiperefresh)
                refreshLayout.isRefreshing = false
                refreshLayout.visibility = View.VISIBLE
                recyclerView = rootView!!.findViewById(R.id.imagesRecycler)
                // Must be set before the init job starts, because that job and updateGallery read
                // savedData.
                savedData = ArrayList()
                GlobalScope.launch(Dispatchers.Main) { SavedMediaInitJob(this@SavedMediaFragment).invokeSuspend() }
                // The listener gets this fragment so that a swipe can reload through it.
                refreshLayout.setOnRefreshListener(SavedMediaRefreshListener(this))
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // Attached after the try, so these lines rely on the views having been found inside it.
        selectAllCheckBox.setOnCheckedChangeListener(SelectAllSavedListener(this))
        deleteDataImage.setOnClickListener(DeleteMediaClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_saved_media, container, false)
    }

    /**
     * With selected true, the menu icon hides and the select-all checkbox and delete icon appear;
     * with false, the reverse.
     */
    override fun onStateChanged(selected: Boolean) {
        if (selected) {
            typeSelectionIcon.visibility = View.GONE
            selectAllCheckBox.visibility = View.VISIBLE
            deleteDataImage.visibility = View.VISIBLE
        } else {
            typeSelectionIcon.visibility = View.VISIBLE
            selectAllCheckBox.visibility = View.GONE
            deleteDataImage.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Used both as the empty-list size and as the reset value of DeletedModule.selectedCount,
         * meaning zero in each case.
         */
        const val DEFAULT_STATE = 0
    }
}
