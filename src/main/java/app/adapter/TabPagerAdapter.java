/*
 * Supplies fragments and tab titles to a pager from two public lists that the caller assigns after
 * construction. A null fragment list yields zero pages, a null title list falls back to the base
 * class title, and titles needs an entry for each fragment index.
 */
package app.adapter;

import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public List<androidx.fragment.app.Fragment> fragments;
    public List<String> titles;

    public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? super.getPageTitle(position) : titles.get(position);
    }
}
