/*
 * Turns the touch stream on a view into left and right swipe callbacks. onTouch passes every event
 * to a GestureDetector, whose inner listener sorts each fling by its dominant axis. It then calls
 * the onSwipeLeft or onSwipeRight hook, and these do nothing unless a subclass overrides them.
 */
package app.statussaver;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }

    public SwipeTouchListener(Context ctx) {
        this.gestureDetector = new GestureDetector(ctx, new SwipeTouchListener.SwipeGestureListener());
    }

    public final class SwipeGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event makes onTouch return true for it, so the view keeps sending
            // the rest of the gesture and onFling can fire.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {

            // Any exception, such as one from a null downEvent, is printed and the fling is reported as
            // unhandled.
            try {
                float diffY = moveEvent.getY() - downEvent.getY();
                float diffX = moveEvent.getX() - downEvent.getX();
                // For example, diffX -250, diffY 40 and velocityX -800 pass both limits of 100 and
                // call onSwipeLeft. When the absolute diffs are equal, the fling goes to the
                // vertical branch.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100.0F && Math.abs(velocityX) > 100.0F) {
                        if (diffX > 0.0F) {
                            SwipeTouchListener.this.onSwipeRight();
                        } else {
                            SwipeTouchListener.this.onSwipeLeft();
                        }

                        return true;
                    }
                } else if (Math.abs(diffY) > 100.0F && Math.abs(velocityY) > 100.0F) {
                    // Vertical swipes are consumed without a callback.
                    return true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return false;
        }
    }
}
