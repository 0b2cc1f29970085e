/*
 * Lists deleted images in a two-column staggered grid. onViewCreated binds the views and launches
 * a main-thread coroutine. That coroutine awaits loadPicturesDelayed, which runs
 * DeletedImagesScanTask on IO and then waits 500 ms, and hands the resulting list to showPictures.
 * showPictures either reveals the ads container for an empty list or installs a fresh
 * SavedMediaAdapter. Selection changes come back through onStateChanged and toggle the delete bar,
 * while refresh, select-all, deselect and delete are handled by separate listener classes that
 * receive this fragment.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statussaver.status.downloader.statusdownloader2020.R

class DeletedImagesFragment : Fragment(), SelectionModeListener {

    private lateinit var picturesRecyclerview: RecyclerView
    /**
     * Public, because loadPicturesDelayed returns this field after DeletedImagesScanTask has run
     * with the fragment, whatever the list holds at that point.
     */
    lateinit var pictureArr: ArrayList<MediaFile>
    lateinit var pictureAdapter: SavedMediaAdapter
    @JvmField var statusFileRepository: StatusFileRepository?=null
    private lateinit var deleteDataImage: ImageView
    lateinit var relativeLayoutDeleted: RelativeLayout
    private lateinit var selectAllCheckBox: CheckBox
    private lateinit var unSelectAllImage: ImageView
    private lateinit var rootView: View
    private var adsContainer: LinearLayout?=null
    private lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var chatAppPrefs: ChatAppPrefs

    fun showPictures(pictureArr: ArrayList<MediaFile>) {
        try {
            // A new two-column vertical layout manager is installed on every call, including the
            // empty case.
            picturesRecyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // On an empty list only the ads container and the refresh spinner change, and the
            // recycler's visibility is left as it was.
            if (pictureArr.size == 0) {
                Log.e("ImagesFragment", "Array Empty " + pictureArr.size)
                adsContainer?.visibility = View.VISIBLE
                refreshLayout.isRefreshing = false
            } else {
                Log.e("ImagesFragment", "Size  " + pictureArr.size)
                picturesRecyclerview.visibility = View.VISIBLE
                // A new adapter is created on every call, with this fragment passed as its
                // SelectionModeListener.
                pictureAdapter = SavedMediaAdapter(pictureArr, this)
                picturesRecyclerview.adapter = pictureAdapter
                refreshLayout.isRefreshing = false
                adsContainer?.visibility = View.GONE
                refreshLayout.visibility = View.VISIBLE
            }
        }
        catch (e : RuntimeException)
        {
            e.printStackTrace()
        }
    }

    /**
     * The scan is launched on IO and awaited. After a further 500 ms pictureArr is returned as it
     * stands at that moment.
     */
    suspend fun loadPicturesDelayed(): ArrayList<MediaFile> {
        // join suspends the caller until the scan coroutine on the IO dispatcher has finished.
        GlobalScope.launch(Dispatchers.IO) {
            DeletedImagesScanTask(this@DeletedImagesFragment)()
        }.join()
        delay(500)
        return pictureArr
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        try {
            // If this guard fails, the lateinit views used after it stay unassigned. Touching them
            // then throws UninitializedPropertyAccessException, which the RuntimeException catch
            // below absorbs.
            if (this@DeletedImagesFragment.isAdded && activity != null) {
                rootView = view
                chatAppPrefs = ChatAppPrefs(requireActivity())
                adsContainer = view.findViewById(R.id.adsContainer)
                picturesRecyclerview = view.findViewById(R.id.imagesRecycler)
                statusFileRepository = context?.let { StatusFileRepository(it) }
                deleteDataImage = view.findViewById(R.id.deleteImage)
                selectAllCheckBox = view.findViewById(R.id.checkAll)
                relativeLayoutDeleted = view.findViewById(R.id.rlDelete)
                unSelectAllImage = view.findViewById(R.id.crossImage)
                relativeLayoutDeleted.visibility = View.GONE
                refreshLayout = view.findViewById(R.id.swiperefresh)
                refreshLayout.isRefreshing = false
                refreshLayout.visibility = View.VISIBLE

                // The list must exist before the coroutine runs, since the coroutine clears it
                // first.
                pictureArr = ArrayList()
                // A launch on Dispatchers.Main is dispatched later, so onViewCreated returns, and
                // the listeners below are attached, before loading starts.
                GlobalScope.launch(Dispatchers.Main) {

                    pictureArr.clear()
                    pictureArr = loadPicturesDelayed()
                    Log.e("DeletedAudioFragment",""+pictureArr.size)
                    showPictures(pictureArr)
                }
                // Pull-to-refresh reloading is handled by DeletedImagesRefreshListener.
                refreshLayout.setOnRefreshListener(DeletedImagesRefreshListener(this))
            }

            unSelectAllImage.setOnClickListener(PictureDeselectClick(this))
            selectAllCheckBox.setOnCheckedChangeListener(PictureSelectListener(this))
            deleteDataImage.setOnClickListener(PictureDeleteClick(this))
        }
        catch (e : RuntimeException)
        {
            e.printStackTrace()
            Log.e("ImagesFragment",""+e.message)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_deleted_images, container, false)


        return root
    }

    override fun onStateChanged(statusChanged: Boolean) {
        // true shows the delete bar and false hides it.
        if (statusChanged) {
            relativeLayoutDeleted.visibility = View.VISIBLE
        } else {
            relativeLayoutDeleted.visibility = View.GONE
        }

    }
}
