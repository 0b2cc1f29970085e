/*
 * Detects the soft keyboard by measuring, on each global layout pass, how much of the root view's
 * height falls outside the window's visible frame. The constructor registers the instance with the
 * view tree observer, so creating one is enough to start the checks. The listeners hear only
 * changes between closed and open, which keyboardOpen tracks and which starts false.
 */
package app.statussaver;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public boolean keyboardOpen;
    public float keyboardThreshold;
    /**
     * Callers add listeners to this list directly; it is iterated on each change of state, so it
     * must not be changed from inside a callback.
     */
    public final List<KeyboardListener> listeners;

    @Override
    public void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(visibleFrame);

        int visibleHeight = visibleFrame.bottom - visibleFrame.top;
        int keypadHeight = this.rootView.getRootView().getHeight() - visibleHeight;
        // With a display density of 3 the threshold is 300px; a root height of 2400 and a visible
        // frame from 0 to 1500 give 900, so shown fires with 900. A value of exactly 300 matches
        // neither branch, so the state holds.
        if (!this.keyboardOpen && (float)keypadHeight > this.keyboardThreshold) {
            this.keyboardOpen = true;
            for (KeyboardListener listener : this.listeners) {
                listener.onKeyboardShown(keypadHeight);
            }
        } else if (this.keyboardOpen && (float)keypadHeight < this.keyboardThreshold) {
            this.keyboardOpen = false;
            for (KeyboardListener listener : this.listeners) {
                listener.onKeyboardHidden();
            }
        }

    }

    public KeyboardVisibilityListener(Context context, View activityRootView) {
        this.rootView = activityRootView;
        this.keyboardThreshold = 100.0F;
        this.listeners = new LinkedList<>();
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // 100dp converted to pixels.
        this.keyboardThreshold = TypedValue.applyDimension(1, 100.0F, context.getResources().getDisplayMetrics());
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}
