/*
 * Binds GoodsFragment's auth status view from the fragment layout on construction, and ButterKnife
 * throws if the view is missing or is not an AuthStatusView. unbind() nulls the field and throws
 * on a second call.
 */
package com.lanbefen.welrarel.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.widget.AuthStatusView;

public class GoodsFragment_ViewBinding implements Unbinder {
    public GoodsFragment target;

    public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
        this.target = target;

        target.mAuthStatusView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_authStatusView, "field 'mAuthStatusView'", AuthStatusView.class);
    }

    @Override
    public void unbind() {
        GoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAuthStatusView = null;
    }
}
