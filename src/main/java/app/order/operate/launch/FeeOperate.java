/*
 * Opens the fee-sending screen for an order and passes it only the order's dispatch number.
 */
package app.order.operate.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.order.operate.OrderOperate;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.ui.activity.SendFeiYongActivity;

/**
 * @desc: 发送费用
 */
public class FeeOperate implements OrderOperate {

    @Override
    public void perform(Context context, OrderOperateInfo info) {
        // Both info and its order must be non-null here, because the dispatch number is read
        // through them.
        String dispatchno = info.orderInfo.dispatchno;

        Intent intent = new Intent(context, SendFeiYongActivity.class);
        Bundle bundle = new Bundle();
        // Unlike the other launch operations, the order itself is not passed. The screen receives
        // only this String under "dispatchno".
        bundle.putString("dispatchno", dispatchno);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
