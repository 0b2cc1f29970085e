/*
 * Re-enables a view and restores full opacity when run. ChatItemClickListener posts it one second
 * after dimming a tapped chat row. Failures are logged rather than thrown.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

public final class ChatRestoreViewRunnable implements Runnable {
    public final View view;

    public ChatRestoreViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            view.setEnabled(true);
            view.setAlpha(1.0f);
        } catch (Exception e) {
            Log.d("DeletedChatAdapter", " Exception while un hiding the view : " + e.getMessage());
        }
    }
}
