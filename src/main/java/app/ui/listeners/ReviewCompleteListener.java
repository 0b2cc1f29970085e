package app.ui.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewCompleteListener implements d.e.b.f.a.g.a {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();

    @Override
    public final void a(d.e.b.f.a.g.r task) {
        Intrinsics.checkNotNullParameter(task, "it1");
        Log.e("reviewManager", Intrinsics.stringPlus("Completed ", task));
    }
}
