/*
 * Updates the voice player's seek bar and time label from fragment.mediaPlayer, and reschedules
 * itself every 100 ms through fragment.handler. While playback has a position the label shows
 * elapsed/total; when the position is 0 it shows the total alone.
 */
package app.deleted.audio;

import java.util.concurrent.TimeUnit;

public final class PlaybackProgressRunnable implements Runnable {
    public final DeletedVoiceFragment fragment;

    @Override
    public final void run() {
        fragment.getPostHolder().seekBar.setProgress(fragment.mediaPlayer.getCurrentPosition());
        // The field is reposted, not this object, so setting fragment.progressRunnable to null
        // ends the loop after the current run.
        Runnable progressRunnable = fragment.progressRunnable;
        if (progressRunnable != null) {
            fragment.handler.postDelayed(progressRunnable, 100L);
        }

        StringBuilder stringBuilder;
        String separator;
        long minutes;
        long seconds;
        // The position is read again, so it can differ slightly from the value just given to the
        // seek bar.
        int currentPosition = fragment.mediaPlayer.getCurrentPosition();
        if (currentPosition != 0) {
            minutes = TimeUnit.MILLISECONDS.toMinutes((long) currentPosition);

            seconds = TimeUnit.MILLISECONDS.toSeconds((long) currentPosition);
            // seconds counts the whole position, so minutes*60 is taken off for display. For
            // example, 75000 ms shows as "1:15" and 65000 ms shows as "1:05", zero-padded.
            if (minutes == 0L) {
                fragment.getPostHolder().audioLength.setText("0:" + String.format("%02d", seconds) + "/" + fragment.formatDuration(fragment.mediaPlayer.getDuration()));

            } else if (seconds >= 60L) {
                // Reached for every position of one minute or more, since seconds is then always
                // 60 or above.
                separator = "/";

                stringBuilder = new StringBuilder();

                fragment.getPostHolder().audioLength.setText(stringBuilder.append(minutes).append(":").append(String.format("%02d", seconds - minutes * 60)).toString() + separator + fragment.formatDuration(fragment.mediaPlayer.getDuration()));
            }
        } else {
            int duration = fragment.mediaPlayer.getDuration();

            minutes = TimeUnit.MILLISECONDS.toMinutes((long) duration);
            seconds = TimeUnit.MILLISECONDS.toSeconds((long) duration);
            if (minutes == 0L) {
                // For example, a 42000 ms duration shows as "0:42".
                fragment.getPostHolder().audioLength.setText("0:" + String.format("%02d", seconds));
            } else {
                if (seconds < 60L) {
                    return;
                }

                // For example, 200000 ms gives 3 minutes and 200 seconds, shown as "3:20".
                fragment.getPostHolder().audioLength.setText(minutes + ":" + String.format("%02d", seconds - minutes * 60L));
            }
        }
    }

    public PlaybackProgressRunnable(DeletedVoiceFragment fragment) {
        this.fragment = fragment;
    }
}
