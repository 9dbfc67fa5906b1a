/*
 * Shows the driver's open consultation with its operate bar visible, taking the data through its
 * constructor. When an event whose type ordinal is 5 arrives, it requests the current consultation
 * again for the stored driver id and hands the result to CurrentConsultCallback.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.consult;

import android.view.View;

import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;

import app.common.base.event.EventMessage;
import app.account.EventType;
import app.order.callback.consult.CurrentConsultCallback;
import app.prefs.UserInfoStore;

import java.util.HashMap;

/**
 * 问题反馈（当前反馈）
 *
 */

public class CurrentConsultFragment extends ConsultDetailFragment {

    /**
     * Android recreates fragments through a no-argument constructor; in that case consultInfo is
     * null and the thread stays empty.
     */
    public CurrentConsultFragment(){}

    public CurrentConsultFragment(ConsultInfo CurrentConsultInfo) {
        this.consultInfo = CurrentConsultInfo;
    }

    @Override
    public void initView() {
        super.initView();
        // Makes the operate bar visible once the parent has set up the list.
        mOperateLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        EventType eventType = EventType.fromOrdinal(eventMessage.type);
        // The converted type's ordinal is compared with 5, and every other event type is ignored.
        switch (eventType.ordinal()) {
            case 5:
                HashMap<String, Object> params = new HashMap<>();
                params.put("driverid", UserInfoStore.Holder.INSTANCE.getDriverId());
                // The false flag is passed to the request unchanged.
                presenter.fetch(getContext(), params, false, bindToLifecycle(), new CurrentConsultCallback(this));
                break;
        }
    }
}
