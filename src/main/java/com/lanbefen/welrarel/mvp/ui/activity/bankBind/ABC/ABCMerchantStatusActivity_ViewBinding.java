/*
 * Binds the status text view into ABCMerchantStatusActivity and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

public class ABCMerchantStatusActivity_ViewBinding implements Unbinder {
    public ABCMerchantStatusActivity target;

    public ABCMerchantStatusActivity_ViewBinding(ABCMerchantStatusActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view found is not a TextView.
        target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_status_statusTextView, "field 'mStatusTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ABCMerchantStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusTextView = null;
    }
}
