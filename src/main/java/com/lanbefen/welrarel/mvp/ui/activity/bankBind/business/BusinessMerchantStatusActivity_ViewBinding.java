/*
 * Binds the status text view of BusinessMerchantStatusActivity to its layout and clears it again;
 * unbind may be called only once for each binding.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.business;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

public class BusinessMerchantStatusActivity_ViewBinding implements Unbinder {
    public BusinessMerchantStatusActivity target;

    public BusinessMerchantStatusActivity_ViewBinding(BusinessMerchantStatusActivity target, View source) {
        this.target = target;
        target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_status_statusTextView, "field 'mStatusTextView'"
                , TextView.class);
    }

    @Override
    public void unbind() {
        BusinessMerchantStatusActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mStatusTextView = null;
        }
    }
}
