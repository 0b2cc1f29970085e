/*
 * Positive-button handler for the notification-access dialog. It closes the dialog and opens the
 * system notification listener settings screen, then re-enables the activity's end text and clears
 * isProcessing so the user can retry after returning. If that screen does not exist, it opens
 * security settings and shows a toast saying the listener screen was not found. If that also
 * fails, it shows the exception message. Every path that completes resets the same two activity
 * fields.
 */
package app.onboarding;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavex.status.downloader.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

import statussaver.status.downloader.statusdownloader2020.R;

public final class GoToSettingsListener implements DialogInterface.OnClickListener {
    public final OnBoardingActivity activity;

    public GoToSettingsListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        try {
            // The branches differ only in order. From API 22 the screen is started before the
            // state reset; below 22 it is started after. So a missing screen below 22 leaves the
            // state already reset before the fallback resets it again.
            if (Build.VERSION.SDK_INT >= 22) {
                activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                TextView textEnd = activity.textEnd;
                if (textEnd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textEnd");
                    throw null;
                }
                textEnd.setClickable(true);
                activity.isProcessing = false;
            } else {
                activity.isProcessing = false;
                TextView textEnd = activity.textEnd;
                if (textEnd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textEnd");
                    throw null;
                }
                textEnd.setClickable(true);
                activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            }
        } catch (ActivityNotFoundException e) {
            // no notification listener settings screen: fall back to security settings
            try {
                activity.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                Toast.makeText(activity, activity.getText(R.string.notification_listener_not_found), Toast.LENGTH_LONG).show();
                activity.isProcessing = false;
                TextView textEnd = activity.textEnd;
                if (textEnd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textEnd");
                    throw null;
                }
                textEnd.setClickable(true);
            } catch (ActivityNotFoundException fallbackError) {
                activity.isProcessing = false;
                TextView textEnd = activity.textEnd;
                if (textEnd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textEnd");
                    throw null;
                }
                textEnd.setClickable(true);
                Toast.makeText(activity, fallbackError.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
