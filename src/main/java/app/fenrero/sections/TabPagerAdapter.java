/*
 * Provides exactly three FenreRoFragment pages and tells each one which section to show through
 * its arguments.
 */
package app.fenrero.sections;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FenreRoFragment();
        Bundle bundle = new Bundle();
        // Positions start at 0 but section numbers start at 1, so position 0 shows section 1.
        bundle.putInt("section_number", position + 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {

        return 3;
    }
}
