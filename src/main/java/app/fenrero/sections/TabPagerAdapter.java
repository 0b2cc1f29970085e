package app.fenrero.sections;

import android.content.Context;
import android.os.Bundle;

import c.n.b.c0;
import c.n.b.h0;
import c.n.b.m;

public final class TabPagerAdapter extends h0 {
    @Override
    public m j(int position) {
        m fragment = new FenreRoFragment();
        Bundle bundle = new Bundle();
        // Positions 0 to 2 become sections 1 to 3, matching the fragment's layout choice.
        bundle.putInt("section_number", position + 1);
        fragment.z0 (bundle);
        return fragment;
    }

    public TabPagerAdapter(Context context, c0 fm) {
        super(fm);
    }

    @Override
    public int c() {

        // Three pages, one per section.
        return 3;
    }
}
