package app.adapter;

import java.util.List;

public class TabPagerAdapter extends d.m.a.o {

    public List<d.m.a.d_2> fragments;
    public List<String> titles;

    public TabPagerAdapter(d.m.a.h_2 fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public d.m.a.d_2 getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? super.getPageTitle(position) : titles.get(position);
    }
}
