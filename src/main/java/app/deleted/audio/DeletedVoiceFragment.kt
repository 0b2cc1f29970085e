/*
 * Shows recovered voice notes in a list and plays them one at a time through a single MediaPlayer.
 * Once the view exists, onViewCreated wires the views, clears the selection state held in
 * DeletedModule and starts a main-thread coroutine. That coroutine waits for loadVoices and hands
 * the result to bindVoiceList, which shows the ads container for an empty list or builds a new
 * VoiceNoteAdapter otherwise. Taps come back through onItemClick, which loads a file only while
 * nothing plays, pauses otherwise, and uses currentPosition to tie seek bars to the loaded row.
 * onStateChanged shows or hides the delete bar, and onPause and onStop halt playback.
 */
package app.deleted.audio

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.VoiceNoteAdapter
import app.model.MediaFile
import app.statussaver.SelectionModeListener
import app.statussaver.AudioPlayCallback
import app.statussaver.ChatAppPrefs
import app.statussaver.StatusFileRepository
import com.pelvavex.status.downloader.deletedmodule.DeletedModule
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import statussaver.status.downloader.statusdownloader2020.R

class DeletedVoiceFragment : Fragment(), SelectionModeListener,
    AudioPlayCallback {


    /**
     * One player serves every row, and onItemClick loads a new file only while it is not playing,
     * so at most one voice note plays at a time.
     */
    @JvmField var mediaPlayer = MediaPlayer()

    @JvmField var progressRunnable: Runnable? = null

    internal lateinit var voiceNotesArr: ArrayList<MediaFile>
    lateinit var postHolder: VoiceNoteAdapter.VoiceNoteHolder
    private lateinit var voiceNotesRecyclerView: RecyclerView
    lateinit var voiceNotesAdapter: VoiceNoteAdapter
    private var rootView: View? = null

    @JvmField var statusFileRepository: StatusFileRepository? = null

    private lateinit var deleteDataImage: ImageView

    lateinit var relativeLayoutDeleted: RelativeLayout

    private lateinit var selectAllCheckBox: CheckBox

    private lateinit var unSelectAllImage: ImageView

    @JvmField var chatAppPrefs: ChatAppPrefs? = null

    private lateinit var refreshLayout: SwipeRefreshLayout

    @JvmField val logTag = "DeletedVoice"

    private var adsContainer: LinearLayout? = null

    @JvmField var handler = Handler()

    /**
     * Adapter position of the row whose file is loaded in mediaPlayer; it stays -1 until the first
     * tap, so no seek bar matches it before then.
     */
    private var currentPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // Views are looked up only while attached to an activity, because requireActivity
            // below throws when there is none.
            if (isAdded && activity != null) {

                rootView = view
                // DeletedModule holds selection state outside this fragment, so each new view
                // starts out of selection mode with a count of zero.
                DeletedModule.isActionMode = false
                DeletedModule.selectedCount = 0

                chatAppPrefs = ChatAppPrefs(requireActivity())
                adsContainer = view.findViewById(R.id.adsContainer)

                voiceNotesRecyclerView = view.findViewById(R.id.imagesRecycler)
                statusFileRepository = context?.let { StatusFileRepository(it) }
                deleteDataImage = view.findViewById(R.id.deleteImage)
                selectAllCheckBox = view.findViewById(R.id.checkAll)
                relativeLayoutDeleted = view.findViewById(R.id.rlDelete)
                unSelectAllImage = view.findViewById(R.id.crossImage)
                relativeLayoutDeleted.visibility = View.GONE
                refreshLayout = view.findViewById(R.id.swiperefresh)
                refreshLayout.isRefreshing = false
                refreshLayout.visibility = View.VISIBLE
                voiceNotesArr =  arrayListOf<MediaFile>()


                // The coroutine runs on the main thread so bindVoiceList can touch views, while
                // loadVoices suspends it during the IO work and the wait instead of blocking the
                // UI.
                GlobalScope.launch(Dispatchers.Main) {
                    voiceNotesArr.clear()
                    voiceNotesArr = loadVoices(this@DeletedVoiceFragment)
                    val count : Int = voiceNotesArr.size
                    Log.e(logTag, "" + count)
                    bindVoiceList(this@DeletedVoiceFragment, voiceNotesArr)
                }
                refreshLayout.setOnRefreshListener(
                    DeletedVoiceRefreshListener(
                        this
                    )
                )
            }
            unSelectAllImage.setOnClickListener(
                VoiceClearSelectionListener(
                    this
                )
            )
            selectAllCheckBox.setOnCheckedChangeListener(
                VoiceSelectAllListener(
                    this
                )
            )
            deleteDataImage.setOnClickListener(
                VoiceDeleteClickListener(
                    this
                )
            )
        } catch (e: NullPointerException) {
            e.printStackTrace()
            Log.e(logTag, "" + e.message)
        }

    }


    /**
     * Returns what fragment.voiceNotesArr holds once the IO load has finished and the wait has ended.
     */
    suspend fun loadVoices(fragment: DeletedVoiceFragment): ArrayList<MediaFile> {
        // join suspends the caller until the IO job has finished, so the delay below starts only
        // after the load returns.
        GlobalScope.launch(Dispatchers.IO) {
            DeletedVoiceLoader(fragment).load()
        }.join()

        // gives the background scan time to fill voiceNotesArr
        delay(500)
        return fragment.voiceNotesArr
    }


    internal fun bindVoiceList(
        fragment: DeletedVoiceFragment,
        voiceNotes: ArrayList<MediaFile>
    ) {

        // A new layout manager is set on every bind and replaces any earlier one.
        voiceNotesRecyclerView.layoutManager =
            LinearLayoutManager(fragment.activity)
        // An empty result keeps any previous adapter and shows adsContainer instead, and the
        // refresh spinner is stopped in both branches.
        if (voiceNotes.size == 0) {
            Log.e(fragment.logTag, "Array Empty " + voiceNotes.size)
            adsContainer?.setVisibility(View.VISIBLE)
            refreshLayout.setRefreshing(false)
        } else {
            Log.e(fragment.logTag, "Size  " + voiceNotes.size)
            voiceNotesRecyclerView.visibility = View.VISIBLE
            // Each non-empty bind builds a fresh adapter over the given list, so row state held by
            // an earlier adapter is not carried over.
            voiceNotesAdapter = VoiceNoteAdapter(
                voiceNotes,
                fragment,
                this
            )
            voiceNotesRecyclerView.adapter = voiceNotesAdapter
            refreshLayout.isRefreshing = false
            adsContainer?.visibility = View.GONE
        }

    }

    /**
     * Converts milliseconds to m:s, where seconds are total seconds minus 60 per whole minute. For
     * example, 75000 gives minutes 1 and seconds 75, so "1:15"; 5000 gives "0:05", with zero
     * padding.
     */
    fun formatDuration(duration: Int): String {
        // TimeUnit conversion truncates, so 59999 ms gives 0 minutes and 59 seconds, which is
        // shown as "0:59".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration.toLong())
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration.toLong())
        return if (minutes == 0L) {
            "0:" + "%02d".format(seconds)
        } else {
            // A non-zero minute count means at least 60000 ms, so seconds is at least 60 here; for
            // example, 125000 ms gives 2 minutes and 125 seconds, which is shown as "2:05".
            if (seconds >= 60) (minutes.toString() + ":" + "%02d".format(seconds - 60 * minutes)).toString() else ""
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_deleted_voice, container, false)
    }

    /**
     * true shows the delete bar and false hides it again, which matches the hidden state set in
     * onViewCreated.
     */
    override fun onStateChanged(isSelected: Boolean) {
        if (isSelected) {
            relativeLayoutDeleted.visibility = View.VISIBLE
        } else relativeLayoutDeleted.visibility = View.GONE
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int, path: String) {
        // The holder is kept so onPause can reset the play icon of the row that was tapped last.
        postHolder = holder as VoiceNoteAdapter.VoiceNoteHolder

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        try {
            // prepare runs synchronously, so duration is known below. An IOException returns early
            // and leaves the tap with no effect.
            if (!mediaPlayer.isPlaying) {
                currentPosition = position
                mediaPlayer.reset()
                mediaPlayer.setDataSource(path)
                mediaPlayer.prepare()


                Log.e("Position", "not Playing   new " + position+"  old  "+currentPosition)
            } else {
                Log.e("Position", "is Playing before  new " + position+"  old  "+currentPosition)

                // While a note plays, tapping another row does not switch files. The old row is
                // redrawn, the code below pauses playback, and currentPosition keeps the old row.
                if (currentPosition != position) {

                  voiceNotesAdapter.notifyItemRangeChanged(currentPosition,1)
                    voiceNotesAdapter.notifyDataSetChanged()

                }

            }
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }


        // The seek bar counts in milliseconds, so progress goes straight to seekTo; for a 30000 ms
        // note the bar runs from 0 to 30000.
        postHolder.seekBar.max = mediaPlayer.duration
        postHolder.seekBar.tag = position;


        postHolder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    Log.e("Position", "From User " + progress)
                    // A bar on a row whose file is not loaded does not move playback.
                    if (currentPosition == position) {
                        mediaPlayer.seekTo(progress)

                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                Log.e("Position", "onStartTrackingTouch Position new " + position+"  old  "+currentPosition)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Log.e("Position", "onStartTrackingTouch Position new " + position+"  old  "+currentPosition)
            }
        })

        // The same isPlaying test as above makes the tap a toggle: it starts a prepared or paused
        // file and begins progress updates, or it pauses the current note.
        if (!mediaPlayer.isPlaying) {

            mediaPlayer.start()
            postHolder.playIcon.setImageResource(R.drawable.ic_baseline_pause_24)
            progressRunnable = PlaybackProgressRunnable(this)
            // run is called directly, so its first step happens on this thread right away.
            progressRunnable!!.run()


        } else {

            mediaPlayer.pause()
            progressRunnable = null
            postHolder.playIcon.setImageResource(R.drawable.ic_baseline_play_arrow_24)


        }

    }

    override fun onPause() {
        super.onPause()
        // Only onItemClick starts the player, so postHolder is always initialized once isPlaying
        // is true.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            progressRunnable = null
            postHolder.playIcon.setImageResource(R.drawable.ic_baseline_play_arrow_24)
        }

    }

    override fun onStop() {
        super.onStop()
        // After stop, the next tap finds the player not playing, so onItemClick calls reset and
        // loads the file again before starting.
        mediaPlayer.stop()
        progressRunnable = null
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        private val sharedMediaPlayer = MediaPlayer()
    }

}
