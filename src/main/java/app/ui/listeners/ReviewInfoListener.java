package app.ui.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.pelvavex.status.downloader.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewInfoListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        Intrinsics.checkNotNullParameter(task, "request");
        // When the task failed, reviewInfo is reset to null, so a value from an earlier request
        // never survives.
        activity.reviewInfo = task.isSuccessful() ? task.getResult() : null;
    }

    public ReviewInfoListener(MainActivity activity) {
        this.activity = activity;
    }
}
