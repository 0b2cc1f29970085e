/*
 * Shows a list of media files in a two-column staggered grid and offers a button that opens the
 * stored chat app. onViewCreated hides the host activity's delete and select-all controls, shows
 * its type menu, labels the button, then launches loadVideos on the main thread. loadVideos runs
 * VideosOnlyLoadJob on an IO coroutine, waits for it plus 500 ms and returns videosArr. showVideos
 * then attaches a MediaAdapter, or shows the ads container when the list is empty. Swipe refresh
 * goes to one VideosOnlyRefreshListener, and destroying the view resets
 * StatusSaverPagerActivity.skipReload to false.
 */
package app.deleted.audio

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity
import app.adapter.MediaAdapter
import app.model.MediaFile
import app.statussaver.ChatAppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statussaver.status.downloader.statusdownloader2020.R

/**
 * Shows the status videos of the chosen app in a two-column grid, with a button that opens
 * the chosen WhatsApp app.
 */
class VideosOnlyFragment : Fragment() {
    /**
     * These three controls are looked up in the host activity, not in this fragment's view.
     */
    lateinit var deleteDataImage: ImageView
    lateinit var selectAllCheckBox: CheckBox
    lateinit var typeSelectionIcon: ImageView
    private lateinit var videosRecyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private var adsContainer: LinearLayout? = null
    /**
     * The list showVideos displays and loadVideos returns; VideosOnlyLoadJob receives this
     * fragment.
     */
    lateinit var videosArr: ArrayList<MediaFile>
    private lateinit var openWhatsApp: TextView
    /**
     * Null until showVideos sees a non-empty list.
     */
    private var videosAdapter: MediaAdapter? = null
    lateinit var fragmentView: View
    /**
     * Set in onViewCreated; the button label and click handler read it with !!.
     */
    var chatAppPrefs: ChatAppPrefs? = null

    private val logTag = "VideosOnlyFragment"
    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which turns into false
     * here.
     */
    fun launchWhatsApp(packageName: String) {
        val isInstalled: Boolean =
            try {
                activity?.packageManager!!
                    .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        if (isInstalled) {
            val pm: PackageManager = requireActivity().packageManager
            // A package without a launch intent yields null, and then nothing is started.
            pm.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        } else {
            Toast.makeText(activity, "Whats app not installed on your device", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, so the flag is false whenever this page's view is gone.
        StatusSaverPagerActivity.skipReload = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            val mContext = activity
            if (isAdded && mContext != null) {
                fragmentView = view
                deleteDataImage = requireActivity().findViewById(R.id.deleteImage)
                selectAllCheckBox = requireActivity().findViewById(R.id.checkAll)
                typeSelectionIcon = requireActivity().findViewById(R.id.btnMenu)

                // This page hides delete and select-all and shows the type menu in their place.
                deleteDataImage.visibility = View.GONE
                selectAllCheckBox.visibility = View.GONE
                typeSelectionIcon.visibility = View.VISIBLE
                videosRecyclerView = view.findViewById(R.id.imagesRecycler)
                chatAppPrefs = ChatAppPrefs(mContext)
                adsContainer = view.findViewById(R.id.adsContainer)
                swipeRefreshLayout = view.findViewById(R.id.swiperefresh)
                swipeRefreshLayout.isRefreshing = false
                swipeRefreshLayout.visibility = View.VISIBLE
                openWhatsApp = view.findViewById(R.id.openWhatsApp)
                // The label reads "Go To " plus the stored type, e.g. "Go To WhatsApp".
                openWhatsApp.setText("Go To " + chatAppPrefs!!.whatsAppType)
                openWhatsApp.setOnClickListener {
                    val type = chatAppPrefs!!.whatsAppType
                    // Any stored type other than exactly "WhatsApp" opens the business package.
                    if (type == "WhatsApp") {
                        launchWhatsApp("com.whatsapp")
                    } else {
                        launchWhatsApp("com.whatsapp.w4b")
                    }
                }


                videosArr = ArrayList()

                GlobalScope.launch(Dispatchers.Main) {
                    videosArr.clear()
                    videosArr = loadVideos()
                    // Runs on Main only after loadVideos has returned, including its 500 ms wait.
                    showVideos()
                }

                // One listener instance is created here and reused for every swipe.
                swipeRefreshLayout.setOnRefreshListener(VideosOnlyRefreshListener(this))
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    fun showVideos() {
        try {
            // Two vertical columns whose items may differ in height; the layout manager is rebuilt
            // on each call.
            videosRecyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Dropping pooled views keeps views from an earlier adapter out of the new one.
            videosRecyclerView.recycledViewPool.clear()
            // On an empty list any earlier adapter stays attached and only the ads container is
            // shown.
            if (videosArr.size == 0) {
                Log.e(logTag, "Array Empty   " + videosArr.size)
                adsContainer?.visibility = View.VISIBLE
            } else {
                Log.e(logTag, "Size  " + videosArr.size)
                videosAdapter = MediaAdapter(videosArr)
                videosRecyclerView.adapter = videosAdapter
                adsContainer?.visibility = View.GONE
                swipeRefreshLayout.visibility = View.VISIBLE
            }
            // Both branches stop the spinner, so a refresh always ends.
            swipeRefreshLayout.isRefreshing = false
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    // Fills the list in the background and hands it back after a short wait.
    suspend fun loadVideos(): ArrayList<MediaFile> {
        // This job is awaited: after it and 500 ms the list is returned with whatever it holds.
        GlobalScope.launch(Dispatchers.IO) {
            // The load work itself sits in VideosOnlyLoadJob, built with this fragment; loadVideos
            // never writes videosArr.
            VideosOnlyLoadJob(this@VideosOnlyFragment).invokeSuspend()
        }.join()
        delay(500)
        return videosArr
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is inflated with attachToRoot false, and the fragment manager attaches it.
        val view = inflater.inflate(R.layout.fragment_images, container, false)
        Log.e(logTag, "On CreateView")
        return view
    }

}
