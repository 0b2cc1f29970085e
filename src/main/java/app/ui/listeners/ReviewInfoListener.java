package app.ui.listeners;

import com.pelvavex.status.downloader.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewInfoListener implements d.e.b.f.a.g.a {
    public final MainActivity activity;

    @Override
    public final void a(d.e.b.f.a.g.r task) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "request");
        // When task.g() is false, reviewInfo is reset to null, so a value from an earlier request
        // never survives.
        mainActivity.reviewInfo = task.g() ? (d.e.b.f.a.e.a) task.f() : null;
    }

    public ReviewInfoListener(MainActivity activity) {
        this.activity = activity;
    }
}
