/*
 * Cancelled status with code 3. Its weight comes from tradweight, and its text and operations
 * depend on the order's isstate field. With isstate 4 it shows the confirmation text and offers
 * the confirm operation. With isstate 2 and isdriverevaluate "0" it offers an evaluation. Every
 * other case shows the cancelled text.
 */
package app.order.status.impl;

import android.text.TextUtils;

import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.order.operate.launch.ConfirmOperate;
import app.order.operate.launch.EvaluationOperate;
import app.order.status.OrderStatus;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CancelStatus implements OrderStatus {

    @Override
    public int getStatusCode() {
        return 3;
    }

    @Override
    public String getWeightText(OrderInfo orderInfo) {
        return StringUtils.concat("", orderInfo.tradweight, "");
    }

    @Override
    public List<OrderOperateInfo> getOperates(OrderInfo orderInfo) {
        // A list is always returned, and it is empty when neither branch matches. For example,
        // isstate 3 gives an empty list.
        List<OrderOperateInfo> operateInfoList = new ArrayList<>();

        // The isEmpty check guards the equals call against a null field. isstate 2 with
        // isdriverevaluate null or "1" adds nothing.
        if (orderInfo.isstate == 2 && !TextUtils.isEmpty(orderInfo.isdriverevaluate) && orderInfo.isdriverevaluate.equals("0")) {
            OrderOperateInfo operateInfo = new OrderOperateInfo();
            operateInfo.operate = "";
            operateInfo.orderInfo = orderInfo;
            operateInfo.iOrderOperate = new EvaluationOperate();
            operateInfoList.add(operateInfo);
        }

        // isstate cannot be both 2 and 4 at once, so the two branches never both run and the list
        // holds at most one entry.
        if (orderInfo.isstate == 4) {
            OrderOperateInfo operateInfo = new OrderOperateInfo();
            operateInfo.operate = "";
            operateInfo.orderInfo = orderInfo;
            operateInfo.iOrderOperate = new ConfirmOperate();
            operateInfoList.add(operateInfo);
        }

        return operateInfoList;
    }

    @Override
    public String getStatusText(OrderInfo orderInfo) {
        // Only isstate 4 selects the confirmation text. Both 2 and every other value return the
        // cancelled text.
        if (orderInfo.isstate == 2) {
            return CommonApplication.getContext().getResources().getString(R.string.order_status_cancel);
        } else if (orderInfo.isstate == 4) {
            return CommonApplication.getContext().getResources().getString(R.string.order_status_cancel_confirm);
        } else {
            return CommonApplication.getContext().getResources().getString(R.string.order_status_cancel);
        }
    }
}
