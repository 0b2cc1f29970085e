/*
 * Lists audio MediaFile entries as voice-note cards with a play icon, a seek bar and a length
 * label, and supports multi-select deletion. Each bind opens the file in a fresh MediaPlayer only
 * to read its duration, and shows it as m:ss. It then attaches three listeners built with this
 * adapter, the position and the holder. Selection is kept in each item's isChecked flag and in the
 * static DeletedModule.selectedCount and isActionMode, which selectAll and clearAll set directly.
 * getSelectedList collects the checked rows, removeAll deletes their files, and remove drops one
 * item from the list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;
import app.statussaver.SelectionModeListener;
import app.statussaver.AudioPlayCallback;
import app.statussaver.StatusFileRepository;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import statussaver.status.downloader.statusdownloader2020.R;

public final class DeletedAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, held by reference. Selection is written straight onto its items' isChecked
     * flags.
     */
    public ArrayList<MediaFile> savedImages;
    public SelectionModeListener selectionListener;
    /**
     * Given at construction and kept for the listeners this adapter builds.
     */
    public AudioPlayCallback audioCallback;
    public Context context;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        try {
            AudioHolder postHolder = (AudioHolder) holder;
            // A new player is made for every bind and released further down, once the duration is
            // read.
            MediaPlayer mediaPlayer = new MediaPlayer();
            Object item = savedImages.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "savedImagesArr[position]");
            MediaFile fileModel = (MediaFile) item;

            // The row's isChecked flag drives the delete overlay. Both branches set it, because
            // holders are recycled.
            if (savedImages.get(position).isChecked) {
                ((AudioHolder) holder).deleteCard.setVisibility(View.VISIBLE);

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } else
                ((AudioHolder) holder).deleteCard.setVisibility(View.GONE);

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // If prepare throws IOException, the error is only printed, and binding goes on with
            // the duration read from the player as it stands.
            try {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(fileModel.absolutePath);
                    mediaPlayer.prepare();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Every bind resets the icon to play, so a recycled holder starts from the play state.
            postHolder.playIcon.setImageResource(R.drawable.ic_baseline_play_arrow_24);

            TextView lengthView = postHolder.audioLength;
            long songTime = mediaPlayer.getDuration();
            // The player was only needed for the duration.
            mediaPlayer.release();
            TimeUnit minuteUnit = TimeUnit.MILLISECONDS;
            long min = minuteUnit.toMinutes((long) songTime);
            TimeUnit secondUnit = TimeUnit.MILLISECONDS;
            long sec = secondUnit.toSeconds((long) songTime);

            // Seconds are zero-padded. 7000 ms gives "0:07", 45000 ms gives "0:45", and 125000
            // ms gives min 2, sec 125, so "2:05". When min is above 0, sec is always at least 60.
            String textTiming = "";
            if (min == 0) {
                textTiming = "0:" + String.format("%02d", sec);
            } else {
                if (sec >= 60) {
                    textTiming = min + ":" + String.format("%02d", sec - (min * 60));
                }
            }

            // Elapsed time always starts at 0:00. A 7000 ms file shows "0:00/0:07".
            lengthView.setText("0:00/" + textTiming);
            // All three listeners capture position and the holder at bind time. The play listener
            // also keeps the MediaFile it was bound with.
            postHolder.playIcon.setOnClickListener(new AudioPlayClickListener(this, postHolder, position, fileModel));
            ((AudioHolder) holder).playerCard.setOnClickListener(new AudioToggleClickListener(this, position, postHolder));
            postHolder.playerCard.setOnLongClickListener(new AudioSelectLongClickListener(this, position, postHolder));
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        // context holds the context of whichever parent created a
        // holder last.
        context = parentContext;
        context.getSharedPreferences("WhatsDeletedPref", 0).edit();

        StatusFileRepository statusFileRepository = new StatusFileRepository(context);
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.voice_note_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "from(parent.context)\n            .inflate(R.layout.voice_note_layout, parent, false)");

        return new AudioHolder(v);
    }

    @Override
    public int getItemCount() {
        return savedImages.size();
    }

    /**
     * One view type per position, so a holder is only reused for the same index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * All three arguments are checked for null and stored as given.
     */
    public DeletedAudioAdapter(@NotNull ArrayList<MediaFile> savedImagesArr, @NotNull SelectionModeListener isDeletedObj, @NotNull AudioPlayCallback playAudioCallBack) {
        super();
        Intrinsics.checkNotNullParameter(savedImagesArr, "savedImagesArr");
        Intrinsics.checkNotNullParameter(isDeletedObj, "isDeletedObj");
        Intrinsics.checkNotNullParameter(playAudioCallBack, "playAudioCallBack");
        this.savedImages = savedImagesArr;
        this.selectionListener = isDeletedObj;
        this.audioCallback = playAudioCallBack;
    }

    /**
     * Checks or unchecks every row; the shared selection count follows.
     */
    public void selectAll(boolean checked) {
        for (MediaFile item : savedImages) {
            item.isChecked = checked;
        }
        // The count is set to match. With 5 rows, checking gives 5 and unchecking gives 0, so
        // later toggles start from the true total.
        DeletedModule.selectedCount = checked ? savedImages.size() : 0;
        // A full refresh, so every visible row redraws its overlay from the new flags.
        notifyDataSetChanged();
    }

    /**
     * Ends selection mode.
     */
    public void clearAll() {
        // Only the shared flags reset. The items' isChecked values and the overlays on screen are
        // left unchanged, and no refresh is requested.
        DeletedModule.isActionMode = false;
        DeletedModule.selectedCount = 0;
    }

    /**
     * A copy of the checked rows, so later changes to the list leave it whole.
     */
    public ArrayList<MediaFile> getSelectedList() {
        ArrayList<MediaFile> selected = new ArrayList<>();
        for (MediaFile item : savedImages) {
            if (item.isChecked) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void remove(MediaFile item) {
        // The index is read before removal, so notifyItemRemoved gets the slot the item held. An
        // item not in the list gives -1, remove returns false, and nothing is notified.
        int position = savedImages.indexOf(item);
        if (savedImages.remove(item)) {
            notifyItemRemoved(position);
        }
    }

    /**
     * Deletes the files of the given rows from their folder; true when every one is gone.
     */
    public boolean removeAll(ArrayList<MediaFile> items) {
        boolean all = true;
        for (MediaFile item : items) {
            // &= keeps looping after a failed delete, so every file is tried. If three files are
            // passed and the second fails, the result is false, with the first and third still
            // deleted. The adapter's list is not changed here.
            all &= new File(item.absolutePath).delete();
        }
        return all;
    }

    /**
     * Looks up the five row views once, when the holder is built.
     */
    public static final class AudioHolder extends RecyclerView.ViewHolder {
        public final CardView playerCard;
        public final ImageView playIcon;
        public final SeekBar seekBar;
        public final TextView audioLength;
        public final CardView deleteCard;

        public AudioHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.cardPlayer);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.cardPlayer)");
            this.playerCard = (CardView) view;
            view = itemView.findViewById(R.id.playIcon);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.playIcon)");
            this.playIcon = (ImageView) view;
            view = itemView.findViewById(R.id.seekBar);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.seekBar)");
            this.seekBar = (SeekBar) view;
            view = itemView.findViewById(R.id.audioLength);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.audioLength)");
            this.audioLength = (TextView) view;
            view = itemView.findViewById(R.id.delCard);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.delCard)");
            this.deleteCard = (CardView) view;
        }
    }
}
