package app.statussaver;

/**
 * Callback for playback state changes; isPlay carries the new state.
 */
public interface AudioItemListener {
    public void onStateChanged(boolean isPlay);
}
