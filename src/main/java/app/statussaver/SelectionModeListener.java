package app.statussaver;

/**
 * Callback for selection mode changes; selectionMode carries the new state.
 */
public interface SelectionModeListener {
    public void onStateChanged(boolean selectionMode);
}
