/*
 * Handles the server reply to an order operation on OrderDetailActivity. Code 20000 has
 * OrderOperateHelper carry out the operation with the activity's statusHandler. Code 9999 shows
 * the unpaid dialog built from the constructor's label and detail, and other codes or errors do
 * nothing.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.order.OrderOperateHelper;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDetailActivity;

public class OrderOperateCallback implements ApiCallback {

    private final OrderDetailActivity activity;
    /**
     * Position, operation and dialog text are captured when the request is made, so the reply acts
     * on that same row.
     */
    private final int position;
    private final OrderOperateInfo operateInfo;
    private final String label;
    private final String detail;

    public OrderOperateCallback(OrderDetailActivity activity, int position, OrderOperateInfo operateInfo, String label, String detail) {
        this.activity = activity;
        this.position = position;
        this.operateInfo = operateInfo;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public void onSuccess(Object obj) {
        CommonResponse<?> response = (CommonResponse<?>) obj;
        if (response.getCode() == 20000) {
            // Code 20000 hands the operation to OrderOperateHelper with the status handler.
            OrderOperateHelper.Holder.INSTANCE.operate(activity, position, this.activity.statusHandler, operateInfo);
        } else if (response.getCode() == 9999) {
            // Label and detail serve only this unpaid dialog.
            OrderDetailActivity.showUnpaidDialog(activity, label, detail);
        }
    }

    @Override
    public void onError(ApiError error) {
    }
}
