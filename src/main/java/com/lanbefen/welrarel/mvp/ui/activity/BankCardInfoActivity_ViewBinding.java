/*
 * Binds the card list and add button from the inflated source view into BankCardInfoActivity's
 * fields. It also gives the button a debounced click that opens the merchant flow through the
 * shared router. unbind undoes the bindings and can run only once.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lanbefen.welrarel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.android.util.AndroidUtils;
import app.merchant.route.MerchantNavigator;
import app.merchant.route.MerchantRouter;

import org.yczbj.ycrefreshviewlib.view.YCRefreshView;

public class BankCardInfoActivity_ViewBinding implements Unbinder {
    public BankCardInfoActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    public View addButtonView;

    public BankCardInfoActivity_ViewBinding(final BankCardInfoActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_data_list_recyclerView, "field 'mRecyclerView'", YCRefreshView.class);
        // findRequiredView throws if the id is missing; the quoted text names the field and method
        // in that error.
        View view = Utils.findRequiredView(source, R.id.activity_bank_card_info_addButton, "field 'mAddButton' and method 'addBankCard'");
        target.mAddButton = Utils.castView(view, R.id.activity_bank_card_info_addButton, "field 'mAddButton'", Button.class);
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The router is read from the singleton at click time, so a router set after
                // binding still works.
                MerchantRouter navigator = MerchantNavigator.Holder.INSTANCE.router;
                // Without a router the click shows an error toast instead of opening the
                // add-card flow.
                if (navigator != null) {
                    navigator.openMerchantIn(target);
                } else {
                    AndroidUtils.showToast("获取司机支付类型信息出错");
                }
            }
        });
    }

    @Override
    public void unbind() {
        BankCardInfoActivity target = this.target;
        // A second unbind call fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mAddButton = null;

        // Removing the listener drops the anonymous class's hold on the activity captured in the
        // constructor.
        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
