/*
 * Shows voice-note files from a MediaFile list in a RecyclerView. Each row has a play icon, a
 * player card, a seek bar, a length label and a delete card. Binding reads each file's duration
 * through a short-lived MediaPlayer to fill the length label, and shows the delete card for
 * checked items. It also installs fresh tap, toggle and long-press listeners that capture the
 * adapter, holder and position. Selection state lives on each MediaFile's isChecked flag.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import statussaver.status.downloader.statusdownloader2020.R;

public final class VoiceNoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the parent's context in every onCreateViewHolder call, and null until the first
     * holder is created.
     */
    public Context context;

    static {
        new Handler();
    }

    public AudioPlayCallback playAudioCallback;
    public SelectionModeListener selectionListener;
    /**
     * The caller's list is stored as is, so getItemCount and binding see changes the caller makes
     * to it.
     */
    public ArrayList<MediaFile> savedItems;

    /**
     * Holds the five views of one voice_note_layout row, looking each up by id and casting it. A
     * layout missing any of the ids fails the Intrinsics check, and a view of another type fails
     * the cast.
     */
    public static final class VoiceNoteHolder extends RecyclerView.ViewHolder {
        public final TextView audioLength;
        public final CardView delCard;
        public final CardView playerCard;
        public final ImageView playIcon;
        public final SeekBar seekBar;

        public VoiceNoteHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View cardPlayerView = itemView.findViewById(R.id.cardPlayer);
            Intrinsics.checkNotNullExpressionValue(cardPlayerView, "itemView.findViewById(R.id.cardPlayer)");
            this.playerCard = (CardView) cardPlayerView;
            View playIconView = itemView.findViewById(R.id.playIcon);
            Intrinsics.checkNotNullExpressionValue(playIconView, "itemView.findViewById(R.id.playIcon)");
            this.playIcon = (ImageView) playIconView;
            View seekBarView = itemView.findViewById(R.id.seekBar);
            Intrinsics.checkNotNullExpressionValue(seekBarView, "itemView.findViewById(R.id.seekBar)");
            this.seekBar = (SeekBar) seekBarView;
            View audioLengthView = itemView.findViewById(R.id.audioLength);
            Intrinsics.checkNotNullExpressionValue(audioLengthView, "itemView.findViewById(R.id.audioLength)");
            this.audioLength = (TextView) audioLengthView;
            View delCardView = itemView.findViewById(R.id.delCard);
            Intrinsics.checkNotNullExpressionValue(delCardView, "itemView.findViewById(R.id.delCard)");
            this.delCard = (CardView) delCardView;
        }
    }

    /**
     * Inflates voice_note_layout without attaching it to the parent, because RecyclerView attaches
     * the row itself. The parent's context is recorded in the context field first.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        Intrinsics.checkNotNullParameter(parentContext, "<set-?>");
        // The parent's context goes into this adapter's field, and the most
        // recently created holder's context wins.
        this.context = parentContext;
        parentContext.getSharedPreferences("WhatsDeletedPref", 0).edit();
        Object repositoryCompanion = StatusFileRepository.Companion;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        new StatusFileRepository(context);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_note_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n            .inflate(R.layout.voice_note_layout, parent, false)");
        return new VoiceNoteHolder(inflate);
    }

    /**
     * All three arguments must be non-null; the Intrinsics checks throw before any field is set.
     */
    public VoiceNoteAdapter(ArrayList<MediaFile> savedImagesArr, SelectionModeListener isDeletedObj, AudioPlayCallback playAudioCallBack) {
        Intrinsics.checkNotNullParameter(savedImagesArr, "savedImagesArr");
        Intrinsics.checkNotNullParameter(isDeletedObj, "isDeletedObj");
        Intrinsics.checkNotNullParameter(playAudioCallBack, "playAudioCallBack");
        this.savedItems = savedImagesArr;
        this.selectionListener = isDeletedObj;
        this.playAudioCallback = playAudioCallBack;
    }

    @Override
    public int getItemCount() {
        return this.savedItems.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Expects holder to be a VoiceNoteHolder, as onCreateViewHolder returns. Each call builds its
     * own MediaPlayer, prepares it on the item's absolutePath, reads the duration into the label
     * and releases it, so no player outlives a bind. The label's elapsed part is always 0:00.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        try {
            VoiceNoteHolder voiceNoteHolder = (VoiceNoteHolder) holder;
            // The player is prepared here only to read the clip's duration
            MediaPlayer mp = new MediaPlayer();
            MediaFile item = this.savedItems.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "savedImagesArr[position]");
            MediaFile audioItem = item;
            // The delete card's visibility is set on both branches, since a reused holder may
            // still show an earlier state.
            if (this.savedItems.get(position).isChecked) {
                ((VoiceNoteHolder) holder).delCard.setVisibility(View.VISIBLE);
                if (mp.isPlaying()) {
                    mp.stop();
                }
            } else {
                ((VoiceNoteHolder) holder).delCard.setVisibility(View.GONE);
            }
            mp.setAudioStreamType(3);
            try {
                if (!mp.isPlaying()) {
                    mp.reset();
                    mp.setDataSource(audioItem.absolutePath);
                    // prepare reads the file synchronously. If it throws IOException, the error is
                    // only printed and binding continues.
                    mp.prepare();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Every bind resets the icon to the play arrow, whatever the holder showed before.
            voiceNoteHolder.playIcon.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            TextView textView = voiceNoteHolder.audioLength;
            // Both minutes and seconds are totals, so seconds is reduced by 60 per minute. For
            // example, 95000 ms shows "0:00/1:35" and 42000 ms shows "0:00/0:42". Seconds are
            // zero-padded, so 65000 ms shows "0:00/1:05".
            long millis = (long) mp.getDuration();
            // The player was only needed for the duration.
            mp.release();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long minutes = timeUnit.toMinutes(millis);
            long seconds = timeUnit.toSeconds(millis);
            textView.setText("0:00/" + (minutes == 0 ? "0:" + String.format("%02d", seconds) : seconds >= 60 ? minutes + ":" + String.format("%02d", seconds - (60 * minutes)) : ""));
            // Listeners are replaced on each bind, so they capture this position and item rather
            // than those of an earlier bind.
            voiceNoteHolder.playIcon.setOnClickListener(new VoiceNotePlayClickListener(this, voiceNoteHolder, position, audioItem));
            ((VoiceNoteHolder) holder).playerCard.setOnClickListener(new VoiceNoteToggleClickListener(this, position, voiceNoteHolder));
            voiceNoteHolder.playerCard.setOnLongClickListener(new VoiceNoteSelectLongClickListener(this, position, voiceNoteHolder));
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
    }
}
