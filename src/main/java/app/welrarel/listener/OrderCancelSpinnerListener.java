/*
 * Each time the spinner selection changes, stores the chosen cancel reason text in
 * OrderCancelActivity.selectedType. The position and id arguments are ignored.
 */
package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.ui.activity.OrderCancelActivity;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

/**
 * 订单取消理由回调
 */
public class OrderCancelSpinnerListener implements MaterialSpinner.OnItemSelectedListener {
    public final OrderCancelActivity activity;

    public OrderCancelSpinnerListener(OrderCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        // The cast needs every spinner item to be a String. Any other item type throws
        // ClassCastException here.
        activity.selectedType = (String) item;
    }
}

