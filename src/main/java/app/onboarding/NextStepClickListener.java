/*
 * Next-button handler for the onboarding pager. It advances the activity's ViewPager one page with
 * smooth scrolling. When the next index is past the pager's child view count, it triggers the end
 * text's click handler instead, so the last step goes through the same finish flow.
 */
package app.onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.status.downloader.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NextStepClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public NextStepClickListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewPager pager = activity.mViewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
            throw null;
        }
        int nextItem = pager.getCurrentItem() + 1;
        ViewGroup group = activity.mViewPager;
        if (group == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
            throw null;
        }
        // The bound is the number of attached child views. With 3 children and the current item at
        // 2, nextItem is 3, which is not greater than 3, so the else branch runs.
        if (nextItem > group.getChildCount()) {
            // past the last page: behave like the finish button
            TextView textEnd = activity.textEnd;
            if (textEnd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textEnd");
                throw null;
            }
            // performClick runs whatever listener is set on textEnd, such as
            // FinishOnboardingListener, as if the user had tapped it.
            textEnd.performClick();
        } else {
            ViewPager currentPager = activity.mViewPager;
            if (currentPager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewPager");
                throw null;
            }
            currentPager.setCurrentItem(currentPager.getCurrentItem() + 1, true);
        }
    }
}
