/*
 * Order-cancellation screen. initViews takes the dispatch number from the OrderInfo extra and
 * requests the cancel-reason dictionary. The response is handled by OrderCancelReasonCallback.
 * setupRefusedTypes fills the reason spinner from a list of DictionaryInfo, preselects the first
 * name, and hands later selections to OrderCancelSpinnerListener.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.network.request.BatchRequest;
import app.welrarel.listener.OrderCancelReasonCallback;
import app.welrarel.listener.OrderCancelSpinnerListener;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 取消订单
 */
public class OrderCancelActivity extends BaseActivity {

    @BindView(R.id.activity_order_cancel_reasonEditText)
    public MultiLineEditText mReasonEditText;
    @BindView(R.id.activity_order_cancel_refusedTypeSpinner)
    public MaterialSpinner mRefusedTypeSpinner;

    public BatchRequest model;

    /**
     * Stays null when the screen is opened without an OrderInfo extra.
     */
    public String dispatchNo;
    /**
     * Starts as the first spinner entry once setupRefusedTypes has run.
     */
    public String selectedType;

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public void initViews() {
        TextView titleTextView = titleBar.titleTextView;
        if (titleTextView != null) {
            titleTextView.setText("取消订单");
        }

        Bundle extras = getIntent().getExtras();
        if (null != extras && !extras.isEmpty()) {
            OrderInfo orderInfo = (OrderInfo) extras.getParcelable("orderInfo");
            if (null != orderInfo) {
                dispatchNo = orderInfo.dispatchno;

                // Logs the order's bill number with an empty tag.
                AndroidUtils.logLongInfo("", orderInfo.billno);
            }
        }

        model = new BatchRequest();
        // cancel reasons are loaded from the dictionary entries of pid 82
        HashMap params = StringUtils.createMap("pid", "82");
        model.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).listDictionaryByPid(params), new OrderCancelReasonCallback(this), bindToLifecycle(), true, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_cancel;
    }

    public boolean isOptionEnabled() {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * 取消原因
     */
    public static void setupRefusedTypes(OrderCancelActivity activity, List items) {
        List<String> refusedTypes = new ArrayList<>();
        // Every element must be a DictionaryInfo, or the cast throws. Only its name is shown in
        // the spinner.
        for (int i = 0, size = items.size(); i < size; i++) {
            refusedTypes.add(((DictionaryInfo) items.get(i)).name);
        }

        activity.mRefusedTypeSpinner.setItems(refusedTypes);
        // Reading index 0 requires at least one reason. It preselects the first one so
        // selectedType is set even if the user never touches the spinner.
        activity.selectedType = (String) activity.mRefusedTypeSpinner.getAdapter().get(0);

        activity.mRefusedTypeSpinner.setOnItemSelectedListener(new OrderCancelSpinnerListener(activity));

    }

}
