/*
 * Wires a ListDropDownAdapter.ViewHolder to its row view: the constructor looks up the R.id.text
 * TextView into mText, and ButterKnife throws if it is absent or of another type.
 */
package com.lanbefen.welrarel.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

public class ListDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {

    public ListDropDownAdapter.ViewHolder target;

    public ListDropDownAdapter$ViewHolder_ViewBinding(ListDropDownAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        ListDropDownAdapter.ViewHolder target = this.target;
        // unbind() nulls target on its first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText = null;
    }
}
