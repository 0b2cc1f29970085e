/*
 * Skip-button handler. The first tap sets the activity's isProcessing flag and finishes the
 * activity; later taps while the flag is set do nothing.
 */
package app.onboarding;

import android.view.View;

import com.pelvavex.status.downloader.onboarding.OnBoardingActivity;

public final class SkipClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public SkipClickListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.isProcessing) {
            activity.isProcessing = true;
            activity.finish();
        }
    }
}
