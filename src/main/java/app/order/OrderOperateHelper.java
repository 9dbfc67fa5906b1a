package app.order;

import android.content.Context;
import android.content.Intent;

import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.evaluation.EvaluationInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDetailActivity;

import app.order.status.OrderStatus;

/**
 * Opens an order's detail and runs the operation a button stands for.
 */
public class OrderOperateHelper {
    public static class Holder {
        public static final OrderOperateHelper INSTANCE = new OrderOperateHelper();
    }

    public OperateState state = new OperateState();

    // OrderDetailActivity picks its status handler from "type": 2 loading, 3 transit, 4 delivered, 5 complete, 8 cancelled, 9 income, 10 withdrawn, 11 can withdraw
    public void openDetail(Context context, OrderInfo orderInfo, OrderStatus status) {
        int code = status.getStatusCode();
        int type = code == 4 ? 3 : code == 5 ? 4 : code == 11 ? 5 : code == 3 ? 8 : code == 8 ? 9 : code == 13 ? 10 : code == 14 ? 11 : code;
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderInfo", orderInfo);
        context.startActivity(intent);
    }

    // an evaluation row opens its order's detail
    public void openEvaluation(Context context, EvaluationInfo info, OrderStatus status) {
        openDetail(context, info, status);
    }

    public void operate(Context context, int position, OrderStatus status, OrderOperateInfo info) {
        if (info != null) {
            info.iOrderOperate.perform(context, info);
        }
    }
}
