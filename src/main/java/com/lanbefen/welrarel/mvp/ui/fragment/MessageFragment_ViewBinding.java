/*
 * Binds MessageFragment's three setting rows and makes each open MessageListActivity with an int
 * "type" extra: 1 for the system row, 2 for the active row and 3 for the order row. Each row is
 * looked up, cast to SettingItemView and stored on the fragment. It is also kept in a field here
 * so unbind() can detach its listener. The constructor must run on an inflated fragment layout,
 * and unbind() may be called only once.
 */
package com.lanbefen.welrarel.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.MessageListActivity;

public class MessageFragment_ViewBinding implements Unbinder {
    public MessageFragment target;

    /**
     * Held only so unbind() can remove the click listeners; all three are null after unbind.
     */
    public View systemMessageView;
    public View activeMessageView;
    public View orderMessageView;

    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the row is absent and castView throws if it is not a
        // SettingItemView; the description strings name the field and method in that error.
        view = Utils.findRequiredView(source, R.id.fragment_message_systemMessageSettingItemView, "field 'mSystemMessageSettingItemView' and method 'systemMessage'");
        target.mSystemMessageSettingItemView = Utils.castView(view, R.id.fragment_message_systemMessageSettingItemView, "field 'mSystemMessageSettingItemView'", SettingItemView.class);
        systemMessageView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        Bundle bundle = new Bundle();
                        // MessageListActivity receives the row's type in this extra; the other two
                        // rows send 2 and 3.
                        bundle.putInt("type", 1);
                        target.openActivity(MessageListActivity.class, bundle);

                    }
                }
        );
        view = Utils.findRequiredView(source, R.id.fragment_message_activeMessageSettingItemView, "field 'mActiveMessageSettingItemView' and method 'activeMessage'");
        target.mActiveMessageSettingItemView = Utils.castView(view, R.id.fragment_message_activeMessageSettingItemView, "field 'mActiveMessageSettingItemView'", SettingItemView.class);
        activeMessageView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        target.openActivity(MessageListActivity.class, bundle);
                    }
                }
        );
        view = Utils.findRequiredView(source, R.id.fragment_message_orderMessageSettingItemView, "field 'mOrderMessageSettingItemView' and method 'orderMessage'");
        target.mOrderMessageSettingItemView = Utils.castView(view, R.id.fragment_message_orderMessageSettingItemView, "field 'mOrderMessageSettingItemView'", SettingItemView.class);
        orderMessageView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 3);
                        target.openActivity(MessageListActivity.class, bundle);
                    }
                }
        );
    }


    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled and listeners removed so that neither the fragment nor the row views
        // keep a reference after unbind.
        target.mSystemMessageSettingItemView = null;
        target.mActiveMessageSettingItemView = null;
        target.mOrderMessageSettingItemView = null;

        systemMessageView.setOnClickListener(null);
        systemMessageView = null;

        activeMessageView.setOnClickListener(null);
        activeMessageView = null;

        orderMessageView.setOnClickListener(null);
        orderMessageView = null;
    }
}
