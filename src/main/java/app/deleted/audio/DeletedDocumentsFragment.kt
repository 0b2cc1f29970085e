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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.DocumentAdapter
import app.model.MediaFile
import app.statussaver.SelectionModeListener
import app.statussaver.ChatAppPrefs
import app.statussaver.StatusFileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import statussaver.status.downloader.statusdownloader2020.R

/**
 * Lists document files from the deleted saving path and supports selecting and deleting them
 * through a bottom bar.
 */
class DeletedDocumentsFragment : Fragment(), SelectionModeListener {

    lateinit var picturesRecyclerview: RecyclerView
    lateinit var pictureArr: ArrayList<MediaFile>
    @JvmField var picturesAdapter: DocumentAdapter? = null
    lateinit var fragmentView: View
    @JvmField var storageHelper: StatusFileRepository? = null
    lateinit var deleteDataImage: ImageView
    lateinit var relativeLayoutDeleted: RelativeLayout
    lateinit var selectAllCheckBox: CheckBox
    lateinit var unSelectAllImage: ImageView
    private var adsContainer: LinearLayout? = null
    lateinit var refreshLayout: SwipeRefreshLayout
    @JvmField val logTag = "DeletedDocuments"
    lateinit var adHelper: ChatAppPrefs


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The adapter reports through SelectionModeListener whether a selection exists, and the delete bar
     * is shown only then.
     */
    override fun onStateChanged(visibility: Boolean) {
        if (visibility) {
            relativeLayoutDeleted.visibility = View.VISIBLE
        } else {
            relativeLayoutDeleted.visibility = View.GONE

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_deleted_documents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            val mContext = activity
            if (isAdded && mContext != null) {
                fragmentView = view
                adHelper = ChatAppPrefs(mContext)
                adsContainer = view.findViewById(R.id.adsContainer)
                picturesRecyclerview = view.findViewById<View>(R.id.imagesRecycler) as RecyclerView
                storageHelper = context?.let { StatusFileRepository(it) }
                deleteDataImage = view.findViewById(R.id.deleteImage)
                selectAllCheckBox = view.findViewById(R.id.checkAll)
                relativeLayoutDeleted = view.findViewById(R.id.rlDelete)
                unSelectAllImage = view.findViewById(R.id.crossImage)
                relativeLayoutDeleted.visibility = View.GONE
                refreshLayout = view.findViewById(R.id.swiperefresh)
                refreshLayout.isRefreshing = false
                refreshLayout.visibility = View.VISIBLE
                pictureArr = ArrayList()
                // loadPictures returns pictureArr itself, so this assignment keeps the same list
                // object.
                GlobalScope.launch(Dispatchers.Main) {
                    pictureArr.clear()
                    pictureArr = loadPictures()
                    Log.e(logTag, "First Scope Call " + pictureArr.size)
                    showPictures()
                }

                refreshLayout.setOnRefreshListener {
                    HomeRefreshListener(this).onRefresh()
                }
            }
            // These listeners are set even if the block above was skipped. Then the unset lateinit
            // throws, and the catch below absorbs it.
            unSelectAllImage.setOnClickListener {
                relativeLayoutDeleted.visibility = View.GONE
                // picturesAdapter is set only after a non-empty load, so these handlers require at
                // least one listed document.
                SavedImagesClearListener(this).onClick(it)
            }

            selectAllCheckBox.setOnCheckedChangeListener { _, isChecked ->
                SelectAllCheckListener(this).onCheckedChanged(selectAllCheckBox, isChecked)
            }

            deleteDataImage.setOnClickListener {
                // Asks first; PictureDeleteListener then deletes the checked files and clears the
                // selection.
                DeleteChatClickListener(this).onClick(it)
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Log.e(logTag, "" + e.message)
        }
    }

    fun showPictures() {
        try {
            picturesRecyclerview.layoutManager = LinearLayoutManager(activity)
            // An empty result shows the ads container and creates no adapter.
            if (pictureArr.size == 0) {
                Log.e(logTag, "Array Empty " + pictureArr.size)

                adsContainer?.visibility = View.VISIBLE
                refreshLayout.isRefreshing = false
            } else {
                Log.e(logTag, "Size  " + pictureArr.size)
                picturesRecyclerview.visibility = View.VISIBLE
                picturesAdapter = DocumentAdapter(pictureArr, this)
                picturesRecyclerview.adapter = picturesAdapter

                refreshLayout.isRefreshing = false
                adsContainer?.visibility = View.GONE
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    // Fills the list in the background and hands it back after a short wait.
    suspend fun loadPictures(): ArrayList<MediaFile> {

        // This job is awaited, then pictureArr is returned after a further 500 ms.
        GlobalScope.launch(Dispatchers.IO) {
            val path = if (adHelper.getWhatsAppType() == "WhatsApp") storageHelper!!.getDeletedPath() else storageHelper!!.getDeletedBusinessPath()
            val pictures = File(path).listFiles() ?: emptyArray()

            val picturesTemp: ArrayList<MediaFile> = ArrayList()
            (CoroutineScope(Dispatchers.Main).launch {
                for (i in pictures) {
                    // The extension match is case-sensitive, so upper-case extensions such as
                    // ".PDF" are not listed.
                    if (i.name.endsWith(".pdf")||i.name.endsWith(".txt")
                        ||
                        i.name.endsWith(".xls")||i.name.endsWith(".csv")
                        ||
                        i.name.endsWith(".txt")||i.name.endsWith(".xlsx")
                        ||
                        i.name.endsWith(".json")||i.name.endsWith(".html")
                        ||
                        i.name.endsWith(".ppt") ||i.name.endsWith(".pptx")|| i.name.endsWith(".doc")||
                        i.name.endsWith(".docx")
                    ) {
                        val item = MediaFile(i.name, i.absolutePath, i.lastModified(), storageHelper!!.hasStatusSaverFile(i.name), storageHelper!!.isVideoFile(i.name))
                        picturesTemp.add(item)
                    }
                }
                pictureArr.clear()
                pictureArr.addAll(picturesTemp)
            }).join()
        }.join()
        delay(500)
        return pictureArr
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
