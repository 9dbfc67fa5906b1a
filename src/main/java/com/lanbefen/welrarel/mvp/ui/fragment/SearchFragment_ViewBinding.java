/*
 * Binds SearchFragment's search box, tab layout and pager, and makes the search text view pass the
 * box's trimmed text to the fragment's presenter. Every view is required, so a missing id or wrong
 * type throws when the constructor runs. unbind() clears the three fields and the click listener,
 * and throws if called twice.
 */
package com.lanbefen.welrarel.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanbefen.welrarel.R;

public class SearchFragment_ViewBinding implements Unbinder {
    public SearchFragment target;

    public View searchTextView;

    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        View view;
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.layout_search_editText, "field 'mSearchEditText'", EditText.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_search_tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_search_viewPager, "field 'mViewPager'", CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.layout_search_textView, "method 'searchVehicle'");
        searchTextView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // Whitespace is trimmed, so "  123 " is searched as "123" and a blank box
                        // as "". target.presenter must be set before a click, or this throws.
                        String keyword = target.mSearchEditText.getText().toString().trim();
                        target.presenter.onSearch(keyword);
                    }
                }
        );
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEditText = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        searchTextView.setOnClickListener(null);
        searchTextView = null;
    }
}
