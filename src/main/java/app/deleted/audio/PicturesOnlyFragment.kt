/*
 * Shows a two-column staggered grid of MediaFile items, plus a button that opens the chosen
 * WhatsApp variant. onViewCreated binds the views and starts a coroutine on the main thread. That
 * coroutine calls loadPictures, which waits for a PicturesThreadTask on the IO dispatcher to fill
 * the shared pictureArr, then passes that list to showPictures. showPictures either reveals
 * adsContainer when the list is empty or installs a fresh MediaAdapter. Pull-to-refresh is handled
 * by PicturesOnlyRefreshListener, which receives the fragment itself.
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
import app.adapter.MediaAdapter
import app.model.MediaFile
import app.statussaver.ChatAppPrefs
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statussaver.status.downloader.statusdownloader2020.R

class PicturesOnlyFragment : Fragment() {
    lateinit var picturesRecycler: RecyclerView
    lateinit var pictureArr: ArrayList<MediaFile>
    lateinit var galleryAdapter: MediaAdapter
    lateinit var fragmentView: View
    lateinit var btnMenu: ImageView
    lateinit var deleteImage: ImageView
    lateinit var checkAll: CheckBox
    var adsContainer: LinearLayout? = null

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var whatsAppButton: TextView
    var chatAppPrefs: ChatAppPrefs? = null


    /**
     * Stops the refresh spinner on both branches; a RuntimeException here, for example from a
     * lateinit view not yet bound, is only printed.
     */
    fun showPictures(response: ArrayList<MediaFile>) {
        try {
            // The layout manager is replaced and the recycled view pool emptied on every call, so
            // holders made for an earlier adapter are not reused by the new one.
            picturesRecycler.layoutManager = StaggeredGridLayoutManager(2,RecyclerView.VERTICAL)
            picturesRecycler.recycledViewPool.clear()
            // An empty list leaves any earlier adapter attached and only shows adsContainer.
            if (response.size == 0) {
                Log.e("ImagesFragment", "Array Empty " + response.size)
                adsContainer?.visibility= View.VISIBLE

                refreshLayout.isRefreshing = false

            } else {
                Log.e("ImagesFragment", "Size  " + response.size)
                // Each non-empty result gets a new adapter over the given list rather than an
                // update to the old one.
                galleryAdapter =
                    MediaAdapter(response)
                picturesRecycler.adapter = galleryAdapter
                refreshLayout.isRefreshing = false
                adsContainer?.visibility= View.GONE
                refreshLayout.visibility = View.VISIBLE

            }
        } catch (e: RuntimeException) {
            e.printStackTrace()

        }
    }

    /**
     * Suspends until the background load has filled pictureArr and 500 ms more, then returns it.
     */
    suspend fun loadPictures(): ArrayList<MediaFile> {

        GlobalScope.launch(Dispatchers.IO) {
            PicturesThreadTask(this@PicturesOnlyFragment).invokeSuspend()
        }.join()
        // the background loader has filled pictureArr by now
        delay(500)
        return pictureArr
    }

    /**
     * getPackageInfo throws NameNotFoundException when pkg is not installed, and that outcome
     * decides between launching and the toast.
     */
    fun launchPackage(pkg: String) {
        var installed = false
        installed = try {
            activity?.packageManager!!.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false //app not installed
        }
        if (installed) {
            val launchIntent = requireActivity().packageManager.getLaunchIntentForPackage(pkg)
            // getLaunchIntentForPackage returns null for an installed package that has no launcher
            // activity, and then nothing happens.
            if (launchIntent != null) {
                startActivity(launchIntent)//null pointer check in case package name was not found
            }
        } else {
            Toast.makeText(
                activity,
                "Whats app not installed on your device",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    override fun onResume() {
        super.onResume()
        // The pager activity's skipReload flag is cleared each time this fragment resumes.
        StatusSaverPagerActivity.skipReload = false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            if (isAdded && activity != null) {
                fragmentView = view
                // These three views are looked up in the hosting activity's layout, not this
                // fragment's, so the shared toolbar shows the menu and hides the selection
                // controls while this page is set up.
                btnMenu = requireActivity().findViewById(R.id.btnMenu)
                deleteImage = requireActivity().findViewById(R.id.deleteImage)
                checkAll = requireActivity().findViewById(R.id.checkAll)
                deleteImage.visibility = View.GONE
                checkAll.visibility = View.GONE
                btnMenu.visibility = View.VISIBLE

                chatAppPrefs = ChatAppPrefs(activity)
                adsContainer = view.findViewById(R.id.adsContainer)

                picturesRecycler = view.findViewById(R.id.imagesRecycler)
                refreshLayout = view.findViewById(R.id.swiperefresh)
                refreshLayout.isRefreshing = false
                refreshLayout.visibility = View.VISIBLE
                whatsAppButton = view.findViewById(R.id.openWhatsApp)
                // The label comes from the stored WhatsApp type; chatAppPrefs is assigned a few
                // lines above, so the non-null assertion holds here.
                whatsAppButton.text = "Go To ${chatAppPrefs!!.getWhatsAppType()}"
                whatsAppButton.setOnClickListener(PicturesOpenWhatsAppListener(this))

                // pictureArr must exist before the coroutine below runs, because that coroutine
                // calls clear on it before loadPictures supplies the list.
                pictureArr = ArrayList()
                // Dispatchers.Main keeps showPictures, which touches views, on the UI thread while
                // loadPictures suspends.
                GlobalScope.launch(Dispatchers.Main) {
                    pictureArr.clear()
                    pictureArr = loadPictures()
                    Log.e("ImagesFragment", "" + pictureArr.size)
                    showPictures(pictureArr)

                }

                refreshLayout.setOnRefreshListener(PicturesOnlyRefreshListener(this))
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Log.e("ImagesFragment", "" + e.message)

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(
            R.layout.fragment_images, container, false
        )
        Log.e("ImagesFragment", "On CreateView")

        return v
    }
}
