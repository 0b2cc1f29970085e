/*
 * Lists the document files found in the chosen chat app's deleted-files folder and lets the user
 * select and delete them. onViewCreated binds the views, then launches loadDocuments on the main
 * thread. loadDocuments reads the folder on an IO coroutine, filters it by extension on the main
 * dispatcher and refills documentArr in place. showDocuments then attaches a DocumentAdapter, or
 * shows the ads container when nothing matched. The adapter toggles the delete bar through
 * onStateChanged, while refresh, clear, select-all and delete are passed to helper listener
 * objects built with this fragment, which all share documentArr.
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

class DeletedDocumentsFragment : Fragment(), SelectionModeListener {

    lateinit var documentsRecyclerView: RecyclerView
    /**
     * The one list object that loadDocuments refills and DocumentAdapter receives; it exists only
     * after onViewCreated, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var documentArr: ArrayList<MediaFile>
    /**
     * Stays null until showDocuments sees at least one matching file.
     */
    @JvmField var documentsAdapter: DocumentAdapter? = null
    lateinit var fragmentView: View
    /**
     * Built in onViewCreated and dereferenced with !! throughout loadDocuments, so it must be set
     * before any load starts.
     */
    @JvmField var statusFileRepository: StatusFileRepository? = null
    lateinit var deleteDataImage: ImageView
    lateinit var relativeLayoutDeleted: RelativeLayout
    lateinit var selectAllCheckBox: CheckBox
    lateinit var unSelectAllImage: ImageView
    /**
     * Shown in place of the list when no document matched, hidden otherwise.
     */
    private var adsContainer: LinearLayout? = null
    lateinit var refreshLayout: SwipeRefreshLayout
    @JvmField val logTag = "DeletedDocuments"
    /**
     * Its stored app type decides which deleted folder loadDocuments scans.
     */
    lateinit var chatAppPrefs: ChatAppPrefs


    /**
     * Only defers to Fragment; all setup waits for onViewCreated, when the view exists.
     */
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
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_deleted_documents, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            val mContext = activity
            // If this check fails nothing is bound, so the listener setup after the block throws
            // UninitializedPropertyAccessException, a RuntimeException absorbed by the catch
            // below.
            if (isAdded && mContext != null) {
                fragmentView = view
                chatAppPrefs = ChatAppPrefs(mContext)
                adsContainer = view.findViewById(R.id.adsContainer)
                documentsRecyclerView = view.findViewById(R.id.imagesRecycler)
                // Left null when context is null.
                statusFileRepository = context?.let { StatusFileRepository(it) }
                deleteDataImage = view.findViewById(R.id.deleteImage)
                selectAllCheckBox = view.findViewById(R.id.checkAll)
                relativeLayoutDeleted = view.findViewById(R.id.rlDelete)
                unSelectAllImage = view.findViewById(R.id.crossImage)
                // The bar starts hidden and appears only when the adapter reports a selection.
                relativeLayoutDeleted.visibility = View.GONE
                refreshLayout = view.findViewById(R.id.swiperefresh)
                refreshLayout.isRefreshing = false
                refreshLayout.visibility = View.VISIBLE
                documentArr = ArrayList()
                // loadDocuments returns documentArr itself, so this assignment keeps the same list
                // object.
                GlobalScope.launch(Dispatchers.Main) {
                    documentArr.clear()
                    documentArr = loadDocuments()
                    Log.e(logTag, "First Scope Call " + documentArr.size)
                    // Runs on Main only after loadDocuments has fully returned, i.e. after both
                    // inner jobs joined and the 500 ms delay.
                    showDocuments()
                }

                // Each swipe builds a fresh DeletedDocumentsRefreshListener around this fragment.
                refreshLayout.setOnRefreshListener {
                    DeletedDocumentsRefreshListener(this).onRefresh()
                }
            }
            unSelectAllImage.setOnClickListener {
                relativeLayoutDeleted.visibility = View.GONE
                // documentsAdapter is set only after a non-empty load, so these handlers require at
                // least one listed document.
                DocumentsClearSelectionListener(this).onClick(it)
            }

            // Fires on every change of checked state, including changes made from code, and
            // forwards the checkbox with its new state.
            selectAllCheckBox.setOnCheckedChangeListener { _, isChecked ->
                DocumentsSelectAllListener(this).onCheckedChanged(selectAllCheckBox, isChecked)
            }

            deleteDataImage.setOnClickListener {
                // Asks first; DocumentsDeleteConfirmListener then deletes the checked files and clears the
                // selection.
                DocumentsDeleteClickListener(this).onClick(it)
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            // The "" prefix turns a null message into the text "null" instead of failing.
            Log.e(logTag, "" + e.message)
        }
    }

    /**
     * Sets a new layout manager on every call and, for a non-empty list, a new adapter, so a
     * refresh replaces the adapter rather than updating it; on an empty list any earlier adapter
     * stays attached.
     */
    fun showDocuments() {
        try {
            documentsRecyclerView.layoutManager = LinearLayoutManager(activity)
            if (documentArr.size == 0) {
                Log.e(logTag, "Array Empty " + documentArr.size)

                adsContainer?.visibility = View.VISIBLE
                // Both branches stop the refresh spinner, so a swipe that finds nothing still
                // ends.
                refreshLayout.isRefreshing = false
            } else {
                Log.e(logTag, "Size  " + documentArr.size)
                documentsRecyclerView.visibility = View.VISIBLE
                // The adapter gets documentArr itself plus this fragment as its
                // SelectionModeListener.
                documentsAdapter = DocumentAdapter(documentArr, this)
                documentsRecyclerView.adapter = documentsAdapter

                refreshLayout.isRefreshing = false
                adsContainer?.visibility = View.GONE
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    // Fills the list in the background and hands it back after a short wait.
    suspend fun loadDocuments(): ArrayList<MediaFile> {

        // This job is awaited, then documentArr is returned after a further 500 ms.
        GlobalScope.launch(Dispatchers.IO) {
            // Exactly "WhatsApp" selects the deleted path; any other value, including null,
            // selects the business path.
            val path = if (chatAppPrefs.getWhatsAppType() == "WhatsApp") statusFileRepository!!.getDeletedPath() else statusFileRepository!!.getDeletedBusinessPath()
            // listFiles gives null when the path is not a readable directory, so the scan sees
            // zero files and the list ends empty.
            val files = File(path).listFiles() ?: emptyArray()

            // Matches are gathered here first, so documentArr changes only in the single
            // clear-and-add step below.
            val documents: ArrayList<MediaFile> = ArrayList()
            (CoroutineScope(Dispatchers.Main).launch {
                for (file in files) {
                    // Suffixes are compared case-sensitively: "report.pdf" matches, "REPORT.PDF"
                    // does not.
                    if (file.name.endsWith(".pdf")||file.name.endsWith(".txt")
                        ||
                        file.name.endsWith(".xls")||file.name.endsWith(".csv")
                        ||
                        file.name.endsWith(".txt")||file.name.endsWith(".xlsx")
                        ||
                        file.name.endsWith(".json")||file.name.endsWith(".html")
                        ||
                        file.name.endsWith(".ppt") ||file.name.endsWith(".pptx")|| file.name.endsWith(".doc")||
                        file.name.endsWith(".docx")
                    ) {
                        // Each entry carries the name, absolute path, last-modified time in ms and
                        // two flags the repository derives from the name.
                        val item = MediaFile(file.name, file.absolutePath, file.lastModified(), statusFileRepository!!.hasStatusSaverFile(file.name), statusFileRepository!!.isVideoFile(file.name))
                        documents.add(item)
                    }
                }
                // Clearing and refilling keeps the object that any attached adapter already holds.
                documentArr.clear()
                documentArr.addAll(documents)
            }).join()
        }.join()
        delay(500)
        return documentArr
    }

}
