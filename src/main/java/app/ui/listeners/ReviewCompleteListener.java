/*
 * A single shared INSTANCE that logs a completed Task<Void> at error level under the reviewManager
 * tag; success and failure are logged the same way.
 */
package app.ui.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewCompleteListener implements OnCompleteListener<Void> {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();

    @Override
    public final void onComplete(Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "it1");
        Log.e("reviewManager", "Completed " + task);
    }
}
