/*
 * Shows the deleted business chats in a list and manages the bar used to delete selected chats.
 * onViewCreated binds the views, resets the shared DeletedModule selection state, starts the
 * refresh spinner and launches BusinessChatLoader on the main dispatcher. loadBusinessItems runs
 * LoadBusinessDataCoroutine on the IO dispatcher, waits for it to finish and returns businessArr.
 * setBusinessChatView then attaches a ChatAdapter and stops the spinner. The refresh,
 * clear-selection, select-all and delete listeners each receive this fragment.
 */
package app.deleted.audio

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.ChatAdapter
import app.deleteduser.db.DeletedUserModel
import app.statussaver.SelectionModeListener
import com.pelvavex.status.downloader.deletedmodule.DeletedModule
import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statussaver.status.downloader.statusdownloader2020.R

class DeletedBusinessFragment : Fragment(), SelectionModeListener {

    lateinit var businessRecyclerView: RecyclerView
    /**
     * Set to a new empty list in onViewCreated and read by loadBusinessItems; setBusinessChatView
     * checks its size, not the size of the list passed in, to choose the empty view.
     */
    lateinit var businessArr: ArrayList<DeletedUserModel>
    /**
     * Created empty in onViewCreated, so setBusinessChatView must not run before then.
     */
    lateinit var businessBackupArr: ArrayList<DeletedUserModel>
    /**
     * Null until the first non-empty list is shown; after that, each non-empty list gets a new
     * ChatAdapter.
     */
    @JvmField var adapter: ChatAdapter? = null
    lateinit var noMediaImage: ImageView
    lateinit var deleteDataImage: ImageView
    lateinit var relativeLayoutDeleted: RelativeLayout
    lateinit var selectAllCheckBox: CheckBox
    lateinit var unSelectAllImage: ImageView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Kept across view recreation, because onViewCreated creates it only while it is still null.
     */
    @JvmField var database: AppDeletedDatabase? = null

    /**
     * Runs the loader on the IO dispatcher and waits for it, then returns businessArr once the
     * 500 ms delay has passed.
     */
    suspend fun loadBusinessItems(): ArrayList<DeletedUserModel> {
        GlobalScope.launch (Dispatchers.IO){
            LoadBusinessDataCoroutine(this@DeletedBusinessFragment, null).invokeSuspend(Unit)
        }.join()
        delay(500)
        return businessArr
    }

    fun setBusinessChatView(arrayList: ArrayList<DeletedUserModel>) {
        try {
            businessRecyclerView.layoutManager = LinearLayoutManager(this.activity)
            businessRecyclerView.itemAnimator = DefaultItemAnimator()
            // The test reads businessArr, so if businessArr is empty the no-media image shows even
            // when arrayList has items.
            if (businessArr.size == 0) {
                Log.e("BusinessFragment", "Array Empty ${arrayList.size}")
                noMediaImage.visibility = View.VISIBLE
            } else {
                Log.e("BusinessFragment", "Response  $arrayList")
                noMediaImage.visibility = View.GONE
                adapter = ChatAdapter(arrayList, this)
                businessRecyclerView.adapter = adapter
                // addAll appends, so every non-empty call adds its items on top of those already
                // in the backup.
                businessBackupArr.addAll(arrayList)
            }
            // Runs in both branches and stops the spinner that onViewCreated started.
            swipeRefreshLayout.isRefreshing = false
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Log.e("BusinessFragment", "Response  ${e.message}")
        }
    }

    override fun onPause() {
        super.onPause()
        DeletedModule.isOpeningChat = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            if (database == null) {
                // The !! throws NullPointerException when there is no activity, and the catch
                // below handles it as a RuntimeException.
                database = AppDeletedDatabase.getInstance(this.activity!!)
            }
            val sharedPreferences: SharedPreferences =
                requireActivity().getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE)
            sharedPreferences.edit()
            deleteDataImage = view.findViewById(R.id.deleteImage)
            selectAllCheckBox = view.findViewById(R.id.checkAll)
            relativeLayoutDeleted = view.findViewById(R.id.rlDelete)
            unSelectAllImage = view.findViewById(R.id.crossImage)
            // Stays hidden until onStateChanged is called with true.
            relativeLayoutDeleted.visibility = View.GONE
            swipeRefreshLayout = view.findViewById(R.id.refresh)
            swipeRefreshLayout.isRefreshing = true
            noMediaImage = view.findViewById(R.id.noMedia)
            businessRecyclerView = view.findViewById(R.id.imagesRecyclerBusiness)
            businessArr = ArrayList()
            businessBackupArr = ArrayList()
            // Resets the shared selection flags so a new view does not start in selection mode
            // with an old count.
            DeletedModule.isActionMode = false
            DeletedModule.selectedCount = 0
            GlobalScope.launch (Dispatchers.Main){
                BusinessChatLoader(this@DeletedBusinessFragment)()
            }
            swipeRefreshLayout.setOnRefreshListener(BusinessChatRefreshListener(this))
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        // These lines run after the try block, so they need deleteDataImage, selectAllCheckBox and
        // unSelectAllImage to have been bound inside it.
        unSelectAllImage.setOnClickListener(BusinessClearSelectionListener(this))
        selectAllCheckBox.setOnCheckedChangeListener(BusinessSelectAllListener(this))
        deleteDataImage.setOnClickListener(BusinessDeleteClick(this))
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_whats_busines_chat, viewGroup, false)
    }

    override fun onStateChanged(showDelete: Boolean) {
        if (showDelete)
            relativeLayoutDeleted.visibility = View.VISIBLE else relativeLayoutDeleted.visibility =
            View.GONE
    }

}
