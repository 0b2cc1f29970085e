/*
 * Cancel-button handler for a permission dialog. It closes the dialog, makes the onboarding
 * activity's end text clickable again and clears its isProcessing flag, so the finish flow can
 * start again. If textEnd has not been set up yet, a Kotlin uninitialized-property exception is
 * thrown.
 */
package app.onboarding;

import android.content.DialogInterface;
import android.widget.TextView;

import com.pelvavex.status.downloader.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelPermissionListener implements DialogInterface.OnClickListener {
    public final OnBoardingActivity activity;

    public CancelPermissionListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        TextView textEnd = activity.textEnd;
        if (textEnd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textEnd");
            throw null;
        }
        textEnd.setClickable(true);
        activity.isProcessing = false;
    }
}
