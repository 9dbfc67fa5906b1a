/*
 * Binds the tab bar, refreshable list and back-to-top view from the source view into
 * CapitalAccountActivity's fields. Each lookup throws if its id is missing or the view has the
 * wrong type. unbind nulls the same three fields and throws if it is called again.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.fgs.common.widget.BackToTopView;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.welrarel.R;

import butterknife.internal.Utils;

import org.yczbj.ycrefreshviewlib.view.YCRefreshView;

public class CapitalAccountActivity_ViewBinding implements Unbinder {
    public CapitalAccountActivity target;

    public CapitalAccountActivity_ViewBinding(CapitalAccountActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_capital_account_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_data_list_recyclerView, "field 'mRecyclerView'", YCRefreshView.class);
        target.mBackToTopView = Utils.findRequiredViewAsType(source, R.id.layout_data_list_backToTopView, "field 'mBackToTopView'", BackToTopView.class);
    }

    @Override
    public void unbind() {
        CapitalAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a repeat call fails at the check above.
        this.target = null;

        target.mTabLayout = null;
        target.mRecyclerView = null;
        target.mBackToTopView = null;
    }
}
