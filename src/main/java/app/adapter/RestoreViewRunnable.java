/*
 * Re-enables a view and resets its alpha to fully opaque when run. Any exception is logged under
 * the tag dis instead of being thrown.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

public final class RestoreViewRunnable implements Runnable {
    public final View view;

    public RestoreViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            view.setEnabled(true);
            view.setAlpha(1.0f);
        } catch (Exception e) {
            Log.d("dis", " Exception while un hiding the view : " + e.getMessage());
        }
    }
}
