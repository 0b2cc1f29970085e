/*
 * Supplies three onboarding pages to a ViewPager, building each OnboardingFragment from string and
 * drawable resources on demand. getCount fixes the page count at 3, and getItem maps positions 0,
 * 1 and 2 to the how-it-works, auto-save and notification pages. The context is kept to resolve
 * the page strings.
 */
package app.onboarding;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import statussaver.status.downloader.statusdownloader2020.R;

public final class OnboardingPagerAdapter extends FragmentPagerAdapter {
    public final Context context;

    public OnboardingPagerAdapter(FragmentManager manager, Context context) {
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches the resumed state.
        super(manager, 1);
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    @Override
    public Fragment getItem(int index) {
        Fragment fragment = null;
        OnboardingFragment page;
        switch (index) {
            case 0:
                String howItWorksTitle = context.getResources().getString(R.string.how_it_works);
                String howItWorksDescription = context.getResources().getString(R.string.second_screen_desc);
                int howItWorksImage = R.drawable.how_it_works;
                page = OnboardingFragment.newInstance(howItWorksTitle, howItWorksDescription, howItWorksImage);
                break;
            case 1:
                String autoSaveTitle = context.getResources().getString(R.string.keep_auto_save);
                String autoSaveDescription = context.getResources().getString(R.string.desc3);
                int autoSaveImage = R.drawable.auto_save;
                page = OnboardingFragment.newInstance(autoSaveTitle, autoSaveDescription, autoSaveImage);
                break;

            case 2:
                String notificationTitle = context.getResources().getString(R.string.keep_notification_on);
                String notificationDescription = context.getResources().getString(R.string.desc4);
                int notificationImage = R.drawable.keep_noti;
                page = OnboardingFragment.newInstance(notificationTitle, notificationDescription, notificationImage);
                break;
            // Any index outside 0 to 2 leaves page null, and checkNotNull then throws; getCount
            // keeps ViewPager within that range.
            default:
                page = null;
                break;
        }

        fragment = page;

        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases handled in getItem.
        return 3;
    }
}
