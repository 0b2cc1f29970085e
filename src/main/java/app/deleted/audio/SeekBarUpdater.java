/*
 * Drives the audio player's UI for DeletedAudioFragment. Each run moves the seek bar to
 * mediaPlayer's current position, posts fragment.progressUpdater again on fragment.handler after
 * 100 ms, and rewrites the audioLength label. A nonzero position shows elapsed/total, with the
 * total formatted by fragment.formatDuration. A position of 0 shows only the total length as m:ss.
 */
package app.deleted.audio;

import java.util.concurrent.TimeUnit;

public final class SeekBarUpdater implements Runnable {
    public final DeletedAudioFragment fragment;

    @Override
    public final void run() {
        String text;
        StringBuilder builder;
        long minutes;
        String separator;
        long seconds;
        fragment.getPostHolder().seekBar.setProgress(fragment.mediaPlayer.getCurrentPosition());
        // The field is reposted rather than this object, so a null progressUpdater stops the loop.
        // The label is still updated on that last run.
        Runnable updater = fragment.progressUpdater;

        if (updater != null) {
            fragment.handler.postDelayed(updater, 100L);
        }

        int currentPosition = fragment.mediaPlayer.getCurrentPosition();
        if (currentPosition != 0) {
            minutes = TimeUnit.MILLISECONDS.toMinutes((long) currentPosition);
            // seconds is the whole elapsed time, so minutes*60 is subtracted for display. For
            // example, 125000 ms shows as "2:05", zero-padded.
            seconds = TimeUnit.MILLISECONDS.toSeconds((long) currentPosition);
            if (minutes == 0L) {
                separator = "/";

                builder = new StringBuilder();
                // Under one minute: for example, 9000 ms shows "0:09/" followed by the formatted
                // total.
                builder.append("0:").append(String.format("%02d", seconds)).append(separator).append(fragment.formatDuration(fragment.mediaPlayer.getDuration()));
                text = builder.toString();
                fragment.getPostHolder().audioLength.setText(text);
            } else if (seconds >= 60L) {
                // Taken for every position of one minute or more, because seconds is then 60 or
                // above.
                builder = new StringBuilder();
                builder.append(minutes).append(":").append(String.format("%02d", seconds - minutes * 60L)).append("/").append(fragment.formatDuration(fragment.mediaPlayer.getDuration()));
                text = builder.toString();
                fragment.getPostHolder().audioLength.setText(text);
            }
        } else {
            int duration = fragment.mediaPlayer.getDuration();

            minutes = TimeUnit.MILLISECONDS.toMinutes((long) duration);
            seconds = TimeUnit.MILLISECONDS.toSeconds((long) duration);
            if (minutes == 0L) {
                // With the position at 0 no total is appended. For example, a 5000 ms duration
                // shows "0:05".
                fragment.getPostHolder().audioLength.setText("0:" + String.format("%02d", seconds));
            } else {
                if (seconds < 60L) {
                    return;
                }

                fragment.getPostHolder().audioLength.setText(minutes + ":" + String.format("%02d", seconds - minutes * 60L));

            }
        }
    }

    public SeekBarUpdater(DeletedAudioFragment fragment) {
        this.fragment = fragment;
    }
}
