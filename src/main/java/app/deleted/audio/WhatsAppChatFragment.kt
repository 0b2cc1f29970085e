/*
 * Shows deleted chats as a vertical list with a selection bar for deleting them. onViewCreated
 * binds the views, resets the shared selection state in DeletedModule and creates empty chatList
 * and chatListBackup. It then starts initializeChats on the main thread. loadChats runs
 * WhatsAppChatLoader on the IO dispatcher, which leaves its result in chatList, and showChats then
 * builds a ChatAdapter from the list it is given. The deselect, select-all, delete and refresh
 * listeners each receive this fragment, and the adapter reports checks back through
 * onStateChanged.
 */
package app.deleted.audio

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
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

/**
 * Lists deleted chats. Through SelectionModeListener it shows the delete bar only while onStateChanged
 * reports a checked item.
 */
class WhatsAppChatFragment : Fragment(), SelectionModeListener {
    lateinit var recyclerView: RecyclerView
    lateinit var chatList: ArrayList<DeletedUserModel>
    lateinit var chatListBackup: ArrayList<DeletedUserModel>
    lateinit var adapter: ChatAdapter
    lateinit var noMediaImage: ImageView
    lateinit var deleteImage: ImageView
    lateinit var relativeLayoutDeleted: RelativeLayout
    lateinit var selectAllCheckBox: CheckBox
    lateinit var unSelectAll: ImageView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Fetched in onViewCreated only while still null, so later view creations of the same instance
     * reuse it.
     */
    @JvmField var database: AppDeletedDatabase? = null
    @JvmField val logTag = "Chats"
    /**
     * Runs the loader on the IO dispatcher and waits for it, then a further 500 ms, and returns
     * chatList.
     */
    private suspend fun loadChats(): ArrayList<DeletedUserModel> {
        GlobalScope.launch(Dispatchers.IO) {
            // join suspends the caller until this IO job has finished, so chatList is read only
            // afterwards.
            WhatsAppChatLoader(this@WhatsAppChatFragment, null).invokeSuspend(Unit)
        }.join()
        delay(500)
        return chatList
    }


    /**
     * The spinner is stopped whichever branch runs.
     */
    fun showChats(response: ArrayList<DeletedUserModel>) {

        try {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            // An empty list shows the no-media image and leaves any earlier adapter in place.
            if (response.size == 0) {
                Log.e(logTag, "Array Empty " + response.size)
                noMediaImage.visibility = View.VISIBLE


            } else {
                Log.e(logTag, "Response  " + response.size)
                noMediaImage.visibility = View.GONE
                // The adapter receives this fragment as its SelectionModeListener, which is how
                // onStateChanged gets called.
                adapter = ChatAdapter(response, this)
                recyclerView.adapter = adapter
                // addAll appends: two non-empty calls with 3 and then 4 chats leave 7 entries in
                // the backup until onViewCreated replaces the list.
                chatListBackup.addAll(response)

            }

            swipeRefreshLayout.isRefreshing = false

        } catch (e: RuntimeException) {
            e.printStackTrace()
            Log.e(logTag, "Response  " + e.message)

        }
    }


    override fun onResume() {
        super.onResume()
        // Clears DeletedModule.isOpeningChat each time this fragment resumes.
        DeletedModule.isOpeningChat = false


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.e(logTag, "initializeData in WHatsApp   ")
        try {
            if (database == null) {
                database = AppDeletedDatabase.getInstance(activity)
            }
            val pref = activity!!.getSharedPreferences(
                "WhatsDeletedPref",
                Context.MODE_PRIVATE
            )
            val editor = pref.edit()


            deleteImage = view.findViewById(R.id.deleteImage)
            selectAllCheckBox = view.findViewById(R.id.checkAll)
            relativeLayoutDeleted = view.findViewById(R.id.rlDelete)
            unSelectAll = view.findViewById(R.id.crossImage)
            // The delete bar starts hidden and the static selection state is zeroed, so a new view
            // never opens in selection mode with an earlier count.
            relativeLayoutDeleted.visibility = View.GONE
            DeletedModule.isActionMode = false
            DeletedModule.selectedCount = 0

            noMediaImage = view.findViewById(R.id.noMedia)
            recyclerView = view.findViewById(R.id.imagesRecyclerWhats)
            swipeRefreshLayout = view.findViewById(R.id.refresh)

            // The spinner stays on until showChats turns it off.
            swipeRefreshLayout.isRefreshing = true
            Log.e(logTag, "below Refresh   ")
            // Both lists must exist before initializeChats runs, because loadChats returns
            // chatList and showChats appends to chatListBackup.
            chatList = ArrayList()
            chatListBackup = ArrayList()
            GlobalScope.launch(Dispatchers.Main) {
                initializeChats(this@WhatsAppChatFragment)
            }
            swipeRefreshLayout.setOnRefreshListener(WhatsAppRefreshListener(this))
        } catch (e: NullPointerException) {
            Log.e(logTag, "Exception    " + e.message)
            e.printStackTrace()

        }
        // The deselect, select-all and delete handlers each receive this fragment so they can act
        // on its list and its views.
        unSelectAll.setOnClickListener(WhatsAppDeselectClick(this))

        selectAllCheckBox.setOnCheckedChangeListener(WhatsAppSelectListener(this))


        deleteImage.setOnClickListener(WhatsAppDeleteClick(this))


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_whats_app_chat, container, false
        )
    }

    companion object {
        /** The coroutine files and LoadChatsContinuation reach the private loadChats through this. */
        @JvmStatic
        suspend fun loadChatsDelayed(fragment: WhatsAppChatFragment) = fragment.loadChats()

    }

    /**
     * Only the delete bar's visibility changes: visible for true, gone for false.
     */
    override fun onStateChanged(isChecked: Boolean) {
        if (isChecked) {
            relativeLayoutDeleted.visibility = View.VISIBLE
        } else {
            relativeLayoutDeleted.visibility = View.GONE
        }
    }


}
