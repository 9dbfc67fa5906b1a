/*
 * Checks the reply to an order operation request and acts on the order list fragment. Code 20000
 * runs the stored operation through OrderOperateHelper with the fragment's orderStrategy. Code
 * 9999 shows the unpaid dialog for the stored order number and amount. Any other code, and any
 * error, leads to no action.
 */
package app.fragment;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.order.OrderOperateHelper;

public class OrderOperateCallback implements ApiCallback {
    public final OrderListFragment fragment;
    public final int operateCode;
    public final OrderOperateInfo operateInfo;
    public final String orderNum;
    public final String amount;

    /**
     * All arguments are kept as given. orderNum and amount are used only by the 9999 branch, and
     * operateCode and operateInfo only by the 20000 branch.
     */
    public OrderOperateCallback(OrderListFragment fragment, int operateCode,
                                OrderOperateInfo operateInfo, String orderNum, String amount) {
        this.fragment = fragment;
        this.operateCode = operateCode;
        this.operateInfo = operateInfo;
        this.orderNum = orderNum;
        this.amount = amount;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse response = (CommonResponse) result;
        if (response.getCode() == 20000) {
            OrderOperateHelper.Holder.INSTANCE.operate(fragment.getContext(), operateCode, fragment.orderStrategy, operateInfo);
        } else if (response.getCode() == 9999) {
            OrderListFragment.showUnpaidDialog(fragment, orderNum, amount);
        }
    }

    @Override
    public void onError(ApiError error) {
    }
}
