/*
 * Click handler for the onboarding end text, deciding where the user goes next. It disables the
 * text and uses the activity's isProcessing flag so that repeated taps start only one run. The
 * first run records the DiscTime preference. On any run, if both storage and notification access
 * are granted, it opens MainActivity with a slide transition and finishes. Otherwise it asks the
 * activity for permissions. CancelPermissionListener and GoToSettingsListener re-enable the text
 * and clear the flag.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.status.downloader.activities.MainActivity;
import com.pelvavex.status.downloader.onboarding.OnBoardingActivity;

import app.statussaver.ChatAppPrefs;

import kotlin.jvm.internal.Intrinsics;

import statussaver.status.downloader.statusdownloader2020.R;

public final class FinishOnboardingListener implements View.OnClickListener {
    public final OnBoardingActivity activity;
    public final ChatAppPrefs prefs;

    public FinishOnboardingListener(final OnBoardingActivity activity, final ChatAppPrefs prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        TextView textEnd = activity.textEnd;
        if (textEnd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textEnd");
            throw null;
        }
        // Disabled before the isProcessing check, so a tap during a run still leaves the text
        // unclickable.
        textEnd.setClickable(false);
        if (!activity.isProcessing) {
            activity.isProcessing = true;
            Intent intent;
            if (!prefs.preferences.getBoolean("DiscTime", false)) {
                // first run: remember that the onboarding was completed
                prefs.editor.putBoolean("DiscTime", true);
                // commit writes synchronously, so the flag is stored before the activity may
                // finish.
                prefs.editor.commit();
                if (activity.hasStorageAccess() && activity.hasNotificationAccess()) {
                    intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    activity.finish();
                    return;
                }
            } else if (activity.hasStorageAccess() && activity.hasNotificationAccess()) {
                intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                activity.finish();
                return;
            }
            // Reached whenever either access is missing, on the first or a later run; isProcessing
            // is left true here.
            activity.askForPermissions();
        }
    }
}
