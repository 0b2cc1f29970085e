/*
 * Lists audio files in a RecyclerView, plays one of them at a time through a single shared
 * MediaPlayer, and lets the user select rows and delete them after a confirmation dialog.
 * onViewCreated binds the views and starts a main-thread coroutine that awaits loadAudios and
 * hands the result to populateList, which builds a fresh DeletedAudioAdapter. Swipe-to-refresh and
 * both dialog choices repeat that same load-then-populate path. The adapter receives this fragment
 * twice, as the play callback that reaches onItemClick and as the selection listener that reaches
 * onStateChanged. The player, handler, progressUpdater and postHolder are shared between
 * onItemClick, onPause and onDestroy, and onDestroy releases the player, so nothing may use it
 * after that.
 */
package app.deleted.audio

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.DeletedAudioAdapter
import app.model.MediaFile
import app.statussaver.SelectionModeListener
import app.statussaver.AudioPlayCallback
import app.statussaver.ChatAppPrefs
import app.statussaver.status.downloader.utils.PopupDialogUtils
import app.statussaver.StatusFileRepository
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statussaver.status.downloader.statusdownloader2020.R

class DeletedAudioFragment : Fragment(), SelectionModeListener, AudioPlayCallback {
    lateinit var audiosRecyclerView: RecyclerView
    lateinit var audioArr: ArrayList<MediaFile>
    /**
     * Built in onViewCreated only when a context is available; otherwise it stays null.
     */
    @JvmField var statusFileRepository: StatusFileRepository? = null
    /**
     * Handler() with no argument binds to the looper of the thread that creates the fragment, and
     * onDestroy clears every callback queued on it.
     */
    @JvmField var handler = Handler()
    /**
     * One player serves every row; it is created with the fragment and released in onDestroy.
     */
    @JvmField var mediaPlayer = MediaPlayer()
    /**
     * Holds the SeekBarUpdater started on play; onItemClick and onPause set it to null whenever
     * playback is paused.
     */
    @JvmField var progressUpdater: Runnable? = null
    /**
     * Adapter position of the row whose file was last loaded into the player; it stays -1 until
     * the first tap on an idle player.
     */
    var currentPosition = -1

    var rootView: View? = null
    lateinit var audiosAdapter: DeletedAudioAdapter
    lateinit var chatAppPrefs: ChatAppPrefs
    /**
     * Holder of the most recently tapped row; it is assigned only in onItemClick, so reading it
     * before the first tap would throw.
     */
    lateinit var postHolder: DeletedAudioAdapter.AudioHolder

    var adsContainer: LinearLayout? = null
    lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Each call with a non-empty list sets a new layout manager and a new adapter over the given
     * list, so any selection kept by the old adapter is dropped. With 0 files only the ads
     * container is shown and the spinner stopped, and the recycler keeps whatever adapter it had;
     * with 3 files the adapter gets 3 rows and the ads container is hidden.
     */
    fun populateList(arrayList: ArrayList<MediaFile>) {
        audiosRecyclerView.layoutManager = LinearLayoutManager(activity)
        if (arrayList.size == 0) {
            Log.e("ImagesFragment", "Array Empty " + arrayList.size)
            adsContainer?.visibility = View.VISIBLE
            refreshLayout.isRefreshing = false
        } else {
            Log.e("ImagesFragment", "Size  " + arrayList.size)
            audiosRecyclerView.visibility = View.VISIBLE
            audiosAdapter = DeletedAudioAdapter(arrayList, this, this)
            audiosRecyclerView.adapter = audiosAdapter
            refreshLayout.isRefreshing = false
            adsContainer?.visibility = View.GONE
            refreshLayout.visibility = View.VISIBLE
        }
    }

    // Starts loading in the background and hands back the list after a short wait.
    suspend fun loadAudios(): ArrayList<MediaFile> {
        // The refresh runs on the IO pool and is awaited before the short wait below.
        GlobalScope.launch(Dispatchers.IO) {
            addDeletedAudio(this@DeletedAudioFragment)
        }.join()
        // Only the value audioArr holds after this 500 ms wait is returned, so it includes the
        // refresh's results, which addDeletedAudio has added before the wait begins.
        delay(500)
        return audioArr
    }

    /**
     * The handler's callbacks are removed before release so that no queued progress update reaches
     * the player once it has been released.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.stop()
        progressUpdater = null
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.release()
    }

    /**
     * Works as a toggle. When the player is not playing, the tapped file is loaded and then
     * started. When it is playing, no file is loaded and the player is paused, and a tap on a
     * different row also redraws the rows.
     */
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, path: String?) {
        postHolder = holder as DeletedAudioAdapter.AudioHolder
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        try {
            if (!mediaPlayer.isPlaying) {
                currentPosition = position
                // reset returns the player to the idle state so setDataSource is accepted after an
                // earlier file, and prepare runs synchronously on the calling thread.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(path)
                mediaPlayer.prepare()
                Log.e("Position", "not Playing   new $position  old  $currentPosition")
            } else {
                Log.e("Position", "is Playing before  new $position  old  $currentPosition")
                if (currentPosition != position) {
                    audiosAdapter.notifyItemChanged(currentPosition)
                    audiosAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // When loading fails, the method returns before the seek bar is wired or playback
            // starts, so the row keeps its current state.
            return
        }
        // The seek bar range equals the duration in milliseconds, so a progress value can be
        // passed straight to seekTo; on a 30000 ms file, dragging to 15000 seeks to the middle.
        postHolder.seekBar.max = mediaPlayer.duration
        postHolder.seekBar.tag = position
        postHolder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    Log.e("Position", "From User $progress")
                    // The listener keeps the position of its own row, so dragging a bar that
                    // belongs to a row other than the one loaded does not move playback.
                    if (currentPosition == position) {
                        mediaPlayer.seekTo(progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                Log.e("Position", "onStartTrackingTouch Position new $position  old  $currentPosition")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Log.e("Position", "onStartTrackingTouch Position new $position  old  $currentPosition")
            }
        })
        // After a fresh load the player is prepared but not yet playing, so it is started here; if
        // it was already playing when tapped, it is paused instead.
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
            postHolder.playIcon.setImageResource(R.drawable.ic_baseline_pause_24)
            // Built with this fragment and run at once; the instance is kept in progressUpdater.
            SeekBarUpdater(this).also { progressUpdater = it }.run()
        } else {
            mediaPlayer.pause()
            progressUpdater = null
            postHolder.playIcon.setImageResource(R.drawable.ic_baseline_play_arrow_24)
        }
    }

    override fun onPause() {
        super.onPause()
        // isPlaying can only be true after onItemClick has started playback, which is also where
        // postHolder gets its value.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            progressUpdater = null
            postHolder.playIcon.setImageResource(R.drawable.ic_baseline_play_arrow_24)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // The NullPointerException catch below only logs the failure, so any listeners not yet
            // wired at that point stay unset.
            if (isAdded && activity != null) {
                rootView = view
                chatAppPrefs = ChatAppPrefs(activity)
                adsContainer = view.findViewById(R.id.adsContainer)
                audiosRecyclerView = view.findViewById(R.id.imagesRecycler)
                statusFileRepository = context?.let { StatusFileRepository(it) }
                deleteDataImage = view.findViewById(R.id.deleteImage)
                selectAllCheckBox = view.findViewById(R.id.checkAll)
                relativeLayoutDeleted = view.findViewById(R.id.rlDelete)
                unSelectAllImage = view.findViewById(R.id.crossImage)
                relativeLayoutDeleted.visibility = View.GONE
                refreshLayout = view.findViewById(R.id.swiperefresh)
                refreshLayout.isRefreshing = false
                refreshLayout.visibility = View.VISIBLE
                // Assigned before the coroutine and the refresh listener read it.
                audioArr = ArrayList()
                // This runs on the main thread, so populateList can touch views. The loading
                // itself runs on IO inside loadAudios.
                GlobalScope.launch(context = Dispatchers.Main) {
                    audioArr.clear()
                    audioArr = loadAudios()
                    Log.e("DeletedAudioFragment", "" + audioArr.size)
                    populateList(audioArr)
                }
                refreshLayout.setOnRefreshListener {
                    // The adapter exists only after populateList has received a non-empty list,
                    // hence the check.
                    if (::audiosAdapter.isInitialized) {
                        audiosAdapter.selectAll(false)
                        audiosAdapter.clearAll()
                        selectAllCheckBox.isChecked = false
                    }
                    audioArr.clear()
                    GlobalScope.launch(context = Dispatchers.Main) { populateList(loadAudios()) }
                    // After 1000 ms the delete bar is hidden and the spinner stopped, whether or
                    // not the reload has finished by then.
                    Handler().postDelayed(Runnable {
                        relativeLayoutDeleted.visibility = View.GONE
                        refreshLayout.isRefreshing = false
                    }, 1000)
                }
            }
            // Cross button: hides the delete bar and clears the selection in the adapter and in
            // the checkbox.
            unSelectAllImage.setOnClickListener {
                relativeLayoutDeleted.visibility = View.GONE
                audiosAdapter.clearAll()
                selectAllCheckBox.isChecked = false
                audiosAdapter.selectAll(false)
            }
            // Setting isChecked from code fires this listener too when the state changes, so the
            // places that uncheck the box also call selectAll(false) through it.
            selectAllCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean -> audiosAdapter.selectAll(isChecked) }
            // The selected rows leave the adapter before the dialog opens, and a toast shows each
            // file name. The names are joined for the message: two files a.mp3 and b.mp3 give
            // "a.mp3, b.mp3.".
            deleteDataImage.setOnClickListener {
                val selectedList: ArrayList<MediaFile> = audiosAdapter.getSelectedList()
                val count = selectedList.size
                val fileNames = StringBuilder()
                for (i in selectedList.indices) {
                    val fileName: String = selectedList[i].fileName
                    audiosAdapter.remove(selectedList[i])
                    Toast.makeText(activity, fileName, Toast.LENGTH_SHORT).show()
                    fileNames.append(fileName + (if (i == selectedList.size - 1) "." else ", "))
                }
                selectAllCheckBox.isChecked = false
                audiosAdapter.selectAll(false)
                relativeLayoutDeleted.visibility = View.GONE
                PopupDialogUtils.showDialog(activity, "Delete Confirm", "Once you delete these file then you won't be able to retrieve it any more. $fileNames\nAre you sure to delete $count Audios?",
                        listOf("Delete","Delete From Directory", R.drawable.ic_baseline_cancel_24, R.drawable.ic_baseline_delete_forever_24), listOf("Cancel","Cancel", R.drawable.ic_baseline_delete_forever_24, R.drawable.ic_baseline_cancel_24), object : PopupDialogUtils.CallBackAdapter() {
                    override fun leftOptionCallBack() {
                        audiosAdapter.notifyDataSetChanged()
                        audiosAdapter.clearAll()
                        // The reload and the "changeAudio" local broadcast happen only when
                        // removeAll returns true; otherwise the spinner is not started and the
                        // list is not reloaded.
                        if (audiosAdapter.removeAll(selectedList)) {
                            Log.e("DeletedDirectory", "Removed Deleted from  Directory")
                            refreshLayout.isRefreshing = true
                            audiosAdapter.clearAll()
                            selectAllCheckBox.isChecked = false
                            // The broadcast is local to this app's process, for receivers
                            // registered with the same LocalBroadcastManager.
                            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("changeAudio"))
                            GlobalScope.launch(context = Dispatchers.Main) {
                                audioArr.clear()
                                audioArr = loadAudios()
                                populateList(audioArr)
                            }
                        }
                    }

                    override fun rightOptionCallBack() {
                        // The rows taken off before the dialog come back from the folder.
                        GlobalScope.launch(context = Dispatchers.Main) { audioArr.clear(); populateList(loadAudios()) }
                        // The coroutine above is dispatched to the main thread later, so these
                        // selection resets run before the list is rebuilt.
                        audiosAdapter.clearAll()
                        audiosAdapter.selectAll(false)
                        selectAllCheckBox.isChecked = false
                        relativeLayoutDeleted.visibility = View.GONE
                    }

                    // Nothing happens for this choice; the rows removed before the dialog remain
                    // off the list.
                    override fun neutralOptionCallBack() {

                    }
                })
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            Log.e("ImagesFragment", "" + e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_deleted_audio, container, false)
    }

    lateinit var deleteDataImage: ImageView
    lateinit var relativeLayoutDeleted: RelativeLayout
    lateinit var selectAllCheckBox: CheckBox
    lateinit var unSelectAllImage: ImageView

    override fun onStateChanged(isSelected: Boolean) {
        // The delete bar is shown while the adapter reports a selection and hidden when it reports
        // none.
        relativeLayoutDeleted.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    // Formats a duration in milliseconds as minutes and seconds.
    fun formatDuration(duration: Int): String {
        // Both conversions truncate, so 59999 ms gives 0 minutes and 59 seconds and prints "0:59".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration.toLong())
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration.toLong())
        // For example, 45000 ms gives minutes 0 and seconds 45, which prints "0:45". 75000 ms
        // gives minutes 1 and seconds 75, which prints "1:15". Seconds are zero-padded, so
        // 65000 ms prints "1:05".
        return if (minutes == 0L) "0:" + "%02d".format(seconds) else if (seconds >= 60) "$minutes:" + "%02d".format(seconds - minutes * 60) else ""
    }
}
