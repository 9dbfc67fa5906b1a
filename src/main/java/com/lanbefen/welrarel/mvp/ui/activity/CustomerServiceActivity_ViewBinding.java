/*
 * Binds the customer-service screen's views into CustomerServiceActivity and makes each of the six
 * phone rows dial a number from the activity's userInfo when tapped. The constructor looks up
 * every view in source and stores it on the target. It also keeps the six clickable rows in its
 * own fields so that unbind can detach their listeners later. unbind clears the target's view
 * fields, then removes those listeners and drops the saved rows, and it may run only once per
 * binding.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;

/**
 * Holds the bound activity and the clickable row views from construction until unbind.
 */
public class CustomerServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    public CustomerServiceActivity target;

    /**
     * Kept only so unbind can remove this row's click listener; the same view is also stored on
     * the target as a SettingItemView.
     */
    public View viewCustomerServiceOne;

    public View viewCustomerServiceTwo;

    public View viewComplaintServiceOne;

    public View viewComplaintServiceTwo;

    public View viewCustomerServiceThree;

    public View viewComplaintServiceThree;

    /**
     * source is the root view searched by id. A required view that is missing makes Utils throw,
     * with the quoted description in the message, so every id used here must exist in the layout.
     */
    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used instead of findRequiredViewAsType because
        // the same View is needed both as the typed field and as the click source saved below.
        view = Utils.findRequiredView(source, R.id.activity_customer_service_customerServiceOneSettingItemView, "field 'customerServiceOneSettingItemView' and method 'customerServiceOneCall'");
        target.customerServiceOneSettingItemView = Utils.castView(view, R.id.activity_customer_service_customerServiceOneSettingItemView, "field 'customerServiceOneSettingItemView'", SettingItemView.class);
        viewCustomerServiceOne = view;
        // DebouncingOnClickListener ignores taps that come in while an earlier click is still
        // being handled, so a double tap starts at most one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The number is read from target.userInfo when the row is tapped, not at bind
                // time. If userInfo is still null then, the tap does nothing.
                if (target.userInfo != null) target.callPhone(target.userInfo.servicePhone);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_customer_service_customerServiceTwoSettingItemView, "field 'customerServiceTwoSettingItemView' and method 'customerServiceTwoCall'");
        target.customerServiceTwoSettingItemView = Utils.castView(view, R.id.activity_customer_service_customerServiceTwoSettingItemView, "field 'customerServiceTwoSettingItemView'", SettingItemView.class);
        viewCustomerServiceTwo = view;
        // Same pattern as the first row, but dials servicePhone2.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.userInfo != null) target.callPhone(target.userInfo.servicePhone2);
            }
        });
        // The time labels get no listener, so this class keeps no reference to them.
        target.customerServiceTimeTipTextView = Utils.findRequiredViewAsType(source, R.id.activity_customer_service_customerServiceTimeTipTextView, "field 'customerServiceTimeTipTextView'", TextView.class);
        target.customerServiceTimeTextView = Utils.findRequiredViewAsType(source, R.id.activity_customer_service_customerServiceTimeTextView, "field 'customerServiceTimeTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_customer_service_complaintServiceOneSettingItemView, "field 'complaintServiceOneSettingItemView' and method 'complaintServiceOneCall'");
        target.complaintServiceOneSettingItemView = Utils.castView(view, R.id.activity_customer_service_complaintServiceOneSettingItemView, "field 'complaintServiceOneSettingItemView'", SettingItemView.class);
        viewComplaintServiceOne = view;
        // The complaint rows follow the same tap-time null check on userInfo and dial
        // complaintsPhone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.userInfo != null) target.callPhone(target.userInfo.complaintsPhone);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_customer_service_complaintServiceTwoSettingItemView, "field 'complaintServiceTwoSettingItemView' and method 'complaintServiceTwoCall'");
        target.complaintServiceTwoSettingItemView = Utils.castView(view, R.id.activity_customer_service_complaintServiceTwoSettingItemView, "field 'complaintServiceTwoSettingItemView'", SettingItemView.class);
        viewComplaintServiceTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.userInfo != null) target.callPhone(target.userInfo.complaintsPhone2);
            }
        });
        target.complaintServiceTimeTipTextView = Utils.findRequiredViewAsType(source, R.id.activity_customer_service_complaintServiceTimeTipTextView, "field 'complaintServiceTimeTipTextView'", TextView.class);
        target.complaintServiceTimeTextView = Utils.findRequiredViewAsType(source, R.id.activity_customer_service_complaintServiceTimeTextView, "field 'complaintServiceTimeTextView'", TextView.class);
        // The third rows use a different field naming from the first two but are bound the same way.
        view = Utils.findRequiredView(source, R.id.activity_customer_service_stiv_kefu_three, "field 'stiv_kefu_three' and method 'customerServiceThreeCall'");
        target.stiv_kefu_three = Utils.castView(view, R.id.activity_customer_service_stiv_kefu_three, "field 'stiv_kefu_three'", SettingItemView.class);
        viewCustomerServiceThree = view;
        // The third service row dials servicePhone3 under the same null check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.userInfo != null) target.callPhone(target.userInfo.servicePhone3);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_customer_service_stiv_tousu_three, "field 'stiv_tousu_three' and method 'complaintServiceThreeCall'");
        target.stiv_tousu_three = Utils.castView(view, R.id.activity_customer_service_stiv_tousu_three, "field 'stiv_tousu_three'", SettingItemView.class);
        viewComplaintServiceThree = view;
        // The third complaint row dials complaintsPhone3 under the same null check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.userInfo != null) target.callPhone(target.userInfo.complaintsPhone3);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before this.target is cleared, so its view fields can still
        // be nulled afterwards. The null check makes a second unbind throw instead of failing on
        // already-nulled fields.
        CustomerServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerServiceOneSettingItemView = null;
        target.customerServiceTwoSettingItemView = null;
        target.customerServiceTimeTipTextView = null;
        target.customerServiceTimeTextView = null;
        target.complaintServiceOneSettingItemView = null;
        target.complaintServiceTwoSettingItemView = null;
        target.complaintServiceTimeTipTextView = null;
        target.complaintServiceTimeTextView = null;
        target.stiv_kefu_three = null;
        target.stiv_tousu_three = null;

        // The listeners are removed because each anonymous listener captures target, and leaving
        // them on the views would keep the activity reachable through them.
        viewCustomerServiceOne.setOnClickListener(null);
        viewCustomerServiceOne = null;
        viewCustomerServiceTwo.setOnClickListener(null);
        viewCustomerServiceTwo = null;
        viewComplaintServiceOne.setOnClickListener(null);
        viewComplaintServiceOne = null;
        viewComplaintServiceTwo.setOnClickListener(null);
        viewComplaintServiceTwo = null;
        viewCustomerServiceThree.setOnClickListener(null);
        viewCustomerServiceThree = null;
        viewComplaintServiceThree.setOnClickListener(null);
        viewComplaintServiceThree = null;
    }
}
