/*
 * Runs the first-launch flow: a paged walkthrough with skip, next and finish controls, plus
 * helpers that check and request storage access. onCreate binds the views, gives the ViewPager its
 * adapter and a page listener, and wires the skip, finish and next listeners, with the finish
 * listener also receiving a ChatAppPrefs. The isActive flag follows the lifecycle, so the dialog
 * raised after a storage grant appears only while the screen is active. The same grant path also
 * builds a StatusSaver folder tree on external storage and then resets isProcessing so the finish
 * text can be clicked again. On a permanent denial, the system's app-details settings page opens
 * instead.
 */
package com.pelvavex.status.downloader.onboarding;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.statussaver.ChatAppPrefs;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.pelvavex.status.downloader.activities.MainActivity;
import com.pelvavex.status.downloader.activities.StatusSaverController;

import app.onboarding.CancelPermissionListener;
import app.onboarding.FinishOnboardingListener;
import app.onboarding.GoToSettingsListener;
import app.onboarding.NextStepClickListener;
import app.onboarding.OnboardingPagerAdapter;
import app.onboarding.SkipClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import statussaver.status.downloader.statusdownloader2020.R;

public final class OnBoardingActivity extends AppCompatActivity {
    /**
     * Set to true in onCreate, onStart and onResume, and to false in onPause and onDestroy; the
     * permission-granted callback reads it to decide whether to show its dialog.
     */
    public boolean isActive;
    /**
     * Reset to false on resume and after a granted permission; nothing here sets it to true.
     * The finish and skip buttons set it while their flow runs; the dialog buttons reset it.
     */
    public boolean isProcessing;
    /**
     * These four views are assigned in onCreate; every later read checks for null and throws an
     * UninitializedPropertyAccessException naming the field.
     */
    public ImageButton btnNextStep;
    public ViewPager mViewPager;
    public TextView textEnd;
    public TextView textSkip;

    @Override
    public void onBackPressed() {
        // Back goes forward to MainActivity with a slide animation, and finish removes onboarding
        // from the back stack.
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_onboarding);
        // Declared final because the FinishOnboardingListener created below captures it.
        final ChatAppPrefs chatAppPrefs = new ChatAppPrefs(this);
        // The static debug flag on StatusSaverController is switched on each time this screen is
        // created.
        StatusSaverController.isDebugMode = true;
        this.isActive = true;
        View pagerView = findViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(R.id.viewPager)");
        ViewPager viewPager = (ViewPager) pagerView;
        this.mViewPager = viewPager;
        View skipView = findViewById(R.id.text_skip);
        Intrinsics.checkNotNullExpressionValue(skipView, "findViewById(R.id.text_skip)");
        TextView skipText = (TextView) skipView;
        this.textSkip = skipText;
        View endView = findViewById(R.id.text_end);
        Intrinsics.checkNotNullExpressionValue(endView, "findViewById(R.id.text_end)");
        TextView endText = (TextView) endView;
        this.textEnd = endText;
        View nextView = findViewById(R.id.btn_next_step);
        Intrinsics.checkNotNullExpressionValue(nextView, "findViewById(R.id.btn_next_step)");
        ImageButton nextStepButton = (ImageButton) nextView;
        this.btnNextStep = nextStepButton;
        ViewPager adapterPager = this.mViewPager;
        if (adapterPager != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            // The adapter receives the support fragment manager and this activity.
            adapterPager.setAdapter(new OnboardingPagerAdapter(fragmentManager, this));
            ViewPager limitPager = this.mViewPager;
            if (limitPager != null) {
                // Keeps one page on each side of the current page alive.
                limitPager.setOffscreenPageLimit(1);
                ViewPager listenerPager = this.mViewPager;
                if (listenerPager != null) {
                    listenerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float offset, int offsetPixels) {
                        }

                        // The last page swaps the next button for the finish text
                        @Override
                        public void onPageSelected(int position) {
                            // Page index 2 gets the finish text; any other index gets the next
                            // button back. For example, swiping from 1 to 2 hides the next button
                            // and shows the end text, and swiping back from 2 to 1 reverses that.
                            if (position == 2) {
                                ImageButton nextButton = OnBoardingActivity.this.btnNextStep;
                                if (nextButton != null) {
                                    nextButton.setVisibility(View.GONE);
                                    TextView finishText = OnBoardingActivity.this.textEnd;
                                    if (finishText != null) {
                                        finishText.setVisibility(View.VISIBLE);
                                        // Returning here skips the restore branch below.
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("textEnd");
                                        throw null;
                                    }
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("btnNextStep");
                                throw null;
                            }
                            ImageButton nextButton = OnBoardingActivity.this.btnNextStep;
                            if (nextButton != null) {
                                nextButton.setVisibility(View.VISIBLE);
                                TextView finishText = OnBoardingActivity.this.textEnd;
                                if (finishText != null) {
                                    finishText.setVisibility(View.GONE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("textEnd");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("btnNextStep");
                                throw null;
                            }
                        }
                    });
                    TextView skipButton = this.textSkip;
                    if (skipButton != null) {
                        skipButton.setOnClickListener(new SkipClickListener(this));
                        TextView endButton = this.textEnd;
                        if (endButton != null) {
                            // The finish listener gets both the activity and the prefs object
                            // built at the start of onCreate.
                            endButton.setOnClickListener(new FinishOnboardingListener(this, chatAppPrefs));
                            ImageButton nextButton = this.btnNextStep;
                            if (nextButton != null) {
                                nextButton.setOnClickListener(new NextStepClickListener(this));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("btnNextStep");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("textEnd");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("textSkip");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isActive = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen, for instance from the settings page, clears the processing
        // flag and makes the finish text clickable again, so the finish flow can be tried again.
        this.isProcessing = false;
        TextView textView = this.textEnd;
        if (textView != null) {
            textView.setClickable(true);
            // isActive is set only after textEnd is confirmed to be non-null.
            this.isActive = true;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("textEnd");
            throw null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.isActive = true;
    }

    public final boolean hasStorageAccess() {
        // Only WRITE_EXTERNAL_STORAGE is checked; any result other than PERMISSION_GRANTED logs
        // and returns false.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            Log.i("Permission", "Permission to record denied");
            return false;
        }
        return true;
    }

    /**
     * Reads the secure setting listing the enabled notification listener components and returns
     * true when that text contains this app's package name. For example, with the package a.b and
     * an entry a.b/a.b.Service, the result is true. A missing setting makes
     * checkNotNullExpressionValue throw, and the catch turns that into false.
     */
    public final boolean hasNotificationAccess() {
        boolean enabled;
        try {
            ContentResolver contentResolver = getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "this@OnBoardingActivity.contentResolver");
            String enabledListeners = Settings.Secure.getString(contentResolver, "enabled_notification_listeners");
            Intrinsics.checkNotNullExpressionValue(enabledListeners, "getString(contentResolver, \"enabled_notification_listeners\")");
            // The full listener list is logged at error level on every call.
            Log.e("isEnabled", "" + enabledListeners);
            String packageName = getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            // Enabled when this package appears in the listener list
            enabled = enabledListeners.contains(packageName);
        } catch (RuntimeException e) {
            e.printStackTrace();
            enabled = false;
        }
        return enabled;
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through Dexter; check() only starts the request, and the
     * outcome arrives later in one of the listener callbacks.
     */
    public final void askForPermissions() {
        try {
            Dexter.withActivity(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionListener() {
                @Override
                public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                    Intrinsics.checkNotNullParameter(permissionDeniedResponse, "response");
                    // Only a permanent denial gets a response, which opens the settings page for
                    // this app with request code 101; an ordinary denial does nothing, so the
                    // request can be made again later.
                    if (permissionDeniedResponse.isPermanentlyDenied()) {
                        final OnBoardingActivity onBoardingActivity = OnBoardingActivity.this;
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // A package-scheme URI carrying this package name selects which app's
                        // details page opens.
                        Uri packageUri = Uri.fromParts("package", onBoardingActivity.getPackageName(), null);
                        Intrinsics.checkNotNullExpressionValue(packageUri, "fromParts(\"package\", packageName, null)");
                        intent.setData(packageUri);
                        onBoardingActivity.startActivityForResult(intent, 101);
                    }
                }

                @Override
                public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                    Intrinsics.checkNotNullParameter(permissionGrantedResponse, "response");
                    final OnBoardingActivity onBoardingActivity = OnBoardingActivity.this;
                    AlertDialog.Builder builder = new AlertDialog.Builder(onBoardingActivity);
                    builder.setTitle(R.string.permissions_required);
                    builder.setMessage(R.string.dialog_text);
                    // The dialog can't be cancelled, so it closes only through the go-to-settings
                    // or cancel button.
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.go_to_settings, new GoToSettingsListener(onBoardingActivity));
                    CancelPermissionListener cancelPermissionListener = new CancelPermissionListener(onBoardingActivity);
                    builder.setNegativeButton(R.string.cancel, cancelPermissionListener);
                    // While the screen is paused or destroyed the dialog is skipped, but the
                    // folder creation below still runs.
                    if (onBoardingActivity.isActive) {
                        builder.show();
                    }
                    try {
                        // The root folder is created first because mkdir creates only one level,
                        // and the subfolders can't be made until their parent exists.
                        File rootDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver");
                        if (!rootDir.exists()) {
                            rootDir.mkdir();
                        }
                        File statusDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/StatusSaver");
                        File mediaDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Media");
                        File deletedDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Deleted");
                        File businessStatusDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/StatusSaverBusiness");
                        File deletedBusinessDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/DeletedBusiness");
                        // Both branches create the same five subfolders. The else branch runs only
                        // when the root is still missing after the first mkdir, and it tries once
                        // more before going on. mkdir results aren't checked, so a folder that
                        // can't be created is passed over.
                        if (rootDir.exists()) {
                            if (!statusDir.exists()) {
                                statusDir.mkdir();
                            }
                            if (!deletedDir.exists()) {
                                deletedDir.mkdir();
                            }
                            if (!mediaDir.exists()) {
                                mediaDir.mkdir();
                            }
                            if (!businessStatusDir.exists()) {
                                businessStatusDir.mkdir();
                            }
                            if (!deletedBusinessDir.exists()) {
                                deletedBusinessDir.mkdir();
                            }
                        } else {
                            rootDir.mkdir();
                            if (!statusDir.exists()) {
                                statusDir.mkdir();
                            }
                            if (!deletedDir.exists()) {
                                deletedDir.mkdir();
                            }
                            if (!mediaDir.exists()) {
                                mediaDir.mkdir();
                            }
                            if (!businessStatusDir.exists()) {
                                businessStatusDir.mkdir();
                            }
                            if (!deletedBusinessDir.exists()) {
                                deletedBusinessDir.mkdir();
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    // Clears the processing state and makes the finish text clickable again once
                    // the grant has been handled.
                    OnBoardingActivity.this.isProcessing = false;
                    TextView textView = OnBoardingActivity.this.textEnd;
                    if (textView != null) {
                        textView.setClickable(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("textEnd");
                        throw null;
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                    Intrinsics.checkNotNullParameter(permissionToken, "token");
                    // Continuing the token lets Dexter go straight on to the system permission
                    // prompt without showing its own rationale.
                    permissionToken.continuePermissionRequest();
                }
            }).check();
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.i("Permission", "Exception" + e.getMessage());
        }
    }
}
