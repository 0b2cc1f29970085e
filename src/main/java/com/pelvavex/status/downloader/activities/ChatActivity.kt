/*
 * Shows the deleted-message entries kept for one user, whose name and optional picture arrive as
 * intent extras. onCreate wires the back and menu buttons, the checkbox, the delete icon and the
 * swipe refresh to separate listener classes that receive this activity. It then starts a
 * main-thread coroutine that awaits loadDeletedUsers and hands the result to displayMessages.
 * displayMessages binds a fresh MessageAdapter, scrolls to the end and stops the refresh spinner,
 * and the adapter reports selection mode back through onStateChanged. Selection state lives in
 * companion fields shared by every instance, so onCreate resets the count and the select-all flag
 * before anything is shown.
 */
package com.pelvavex.status.downloader.activities

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import app.adapter.MessageAdapter
import app.ads.interstitial.AdManager
import app.deleteduser.db.DeletedUserModel
import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase
import app.statussaver.SelectionModeListener
import app.statussaver.ChatAppPrefs
import app.ui.listeners.ChatDeleteDialogListener
import app.ui.listeners.ChatFinishListener
import app.ui.listeners.ChatLoadDeletedUsersTask
import app.ui.listeners.ChatMenuListener
import app.ui.listeners.ChatRefreshListener
import app.ui.listeners.ChatRestartListener
import app.ui.listeners.ChatSelectAllListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statussaver.status.downloader.statusdownloader2020.R

/**
 * Screen showing the stored deleted-message entries for one user, with a select-all and delete
 * mode driven by the adapter through SelectionModeListener.
 */
class ChatActivity : AppCompatActivity(), SelectionModeListener {

    private lateinit var chatRecyclerview: RecyclerView

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var userNameText: TextView

    /**
     * Holds the list being shown; the loading coroutine replaces it with whatever loadDeletedUsers
     * returns, so other code must not keep an old reference to it.
     */
    lateinit var deletedUserArr: ArrayList<DeletedUserModel>
    /**
     * Receives a copy of the shown entries each time displayMessages gets a non-empty list;
     * nothing in this class clears it.
     */
    lateinit var deletedUserBackupArr: ArrayList<DeletedUserModel>

    lateinit var prefHelper: ChatAppPrefs

    lateinit var deletedUserName: String

    private lateinit var deletedUserImage: ByteArray
    private lateinit var deletedUserProfile: ImageView
    lateinit var deleteImage : ImageView

    lateinit var menuButton : ImageView

    /**
     * These are static fields shared by every ChatActivity instance and reachable from other
     * classes; onCreate resets selectedCount and isAllChecked but leaves isActionMode as it was.
     */
    companion object {
        @JvmField var isActionMode = false
        @JvmField var selectedCount = 0
        @JvmField var isAllChecked = false
    }

    lateinit var checkAll: CheckBox
    /**
     * Fetched only while still null, so an instance keeps the first database handle it obtains.
     */
    @JvmField var database: AppDeletedDatabase? = null

    lateinit var deletedUserAdapter: MessageAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)



        try {
            if (database == null) {
                database = AppDeletedDatabase.getInstance(applicationContext)
            }

            prefHelper = ChatAppPrefs(this)

            // With no EXTRA_USER_NAME extra, the !! throws a NullPointerException, which the
            // RuntimeException catch below absorbs, so the rest of the setup is skipped.
            deletedUserName = intent.getStringExtra("EXTRA_USER_NAME")!!
            deletedUserProfile = findViewById(R.id.userProfile)
            userNameText = findViewById(R.id.userName)
            userNameText.text = deletedUserName

            swipeRefreshLayout = findViewById(R.id.swiperefresh)
            // The spinner starts on; displayMessages turns it off in both of its branches, but not
            // when it throws.
            swipeRefreshLayout.isRefreshing = true

            deleteImage = findViewById(R.id.deleteImage)
            checkAll = findViewById(R.id.checkAll)
            selectedCount = 0
            isAllChecked = false

            if (this.intent.hasExtra("EXTRA_USER_IMAGE")) {
                deletedUserImage = intent.getByteArrayExtra("EXTRA_USER_IMAGE")!!
                Glide.with(this).load(deletedUserImage)
                    .into(deletedUserProfile)
            }

            // The shared AdManager is created lazily, and the first activity to get here becomes
            // its constructor argument.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(this)
            }
            AdManager.instance!!.showAdsIfConnected(
                this,
                StatusSaverController.admobInterstitialMain,
                StatusSaverController.facebookInterstitialMain
            )

            //User Interface

            val backButton: ImageView = findViewById(R.id.imgBack)
            backButton.setOnClickListener(ChatFinishListener(this))

            chatRecyclerview = findViewById(R.id.imagesRecycler)

            chatRecyclerview.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
            chatRecyclerview.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
            chatRecyclerview.itemAnimator = DefaultItemAnimator()

            deletedUserArr = ArrayList()
            deletedUserBackupArr = ArrayList()

            // The load suspends rather than blocking the main thread, so the refresh, checkbox,
            // delete and menu listeners below are attached before the list appears.
            CoroutineScope(Dispatchers.Main).launch {

                deletedUserArr.clear()

                deletedUserArr = loadDeletedUsers(this@ChatActivity)
                displayMessages(this@ChatActivity, deletedUserArr)
                Log.e("ChatActivity", "In CoroutineScope " + deletedUserArr.size)
            }

            // setup refresh listener
            swipeRefreshLayout.setOnRefreshListener(ChatRefreshListener(this))

            checkAll.setOnCheckedChangeListener(ChatSelectAllListener(this))
            deleteImage.setOnClickListener(ChatDeleteDialogListener(this))

            menuButton = findViewById(R.id.btnMenu)
            menuButton.setOnClickListener(ChatMenuListener(this))

        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

    }

    /**
     * The only button set is the positive one, whose click is handled by ChatRestartListener.
     */
    fun showSelectionWarning(username : String) {
        AlertDialog.Builder(this)
            .setTitle("Warning!")
            .setMessage("By selecting $username you are able to see $username  messages only.")

            .setPositiveButton(
                android.R.string.yes,
                ChatRestartListener(this)
            )

            .setIcon(R.drawable.ic_baseline_warning_24)
            .show()
    }

    /**
     * Runs the refresh on the IO dispatcher and waits for it, then returns the current
     * deletedUserArr after a further 1500 ms.
     */
    suspend fun loadDeletedUsers(activity: ChatActivity = this): ArrayList<DeletedUserModel> {

        CoroutineScope(Dispatchers.IO).launch {
            ChatLoadDeletedUsersTask(activity, null).invokeSuspend(Unit)
        }.join()
        delay(1500)
        return deletedUserArr
    }

    fun displayMessages(
        activity: ChatActivity,
        deletedUserArraylist: ArrayList<DeletedUserModel>
    ) {

        Log.e("val_", "displayMessages  " + deletedUserArraylist.size)
        try {
            // With an empty list, only the spinner stops; any adapter from an earlier call stays
            // attached, so its rows remain visible.
            if (deletedUserArraylist.size == 0) {
                activity.swipeRefreshLayout.isRefreshing = false

            } else {
                Log.e("val_", "Size  " + deletedUserArraylist.size)
                 // A new adapter is built on every non-empty call and takes the given list
                 // directly.
                 deletedUserAdapter =
                    MessageAdapter(deletedUserArraylist, activity)
                activity.chatRecyclerview.adapter = deletedUserAdapter
                deletedUserAdapter.notifyDataSetChanged()
                // Scrolls to the last index, so 12 entries give position 11 and the screen opens
                // at the end of the list.
                activity.chatRecyclerview.layoutManager!!.scrollToPosition(
                    deletedUserArraylist.size - 1
                )

                activity.swipeRefreshLayout.isRefreshing = false
                // Appends the deletedUserArr field rather than the parameter; after two non-empty
                // calls with 5 entries each, the backup holds 10.
                deletedUserBackupArr.addAll(deletedUserArr)
            }
        } catch (e: RuntimeException) {
            Log.e("ChatActivity", "exception " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Called by the adapter as selection mode starts or ends; GONE also removes both views from
     * the layout.
     */
    override fun onStateChanged(visible: Boolean) {
        checkAll.visibility = if (visible) View.VISIBLE else View.GONE
        deleteImage.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
