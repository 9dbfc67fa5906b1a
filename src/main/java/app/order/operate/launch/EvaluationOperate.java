/*
 * Opens the evaluation screen for an order and passes the whole order as a Parcelable extra under
 * the key "orderInfo".
 */
package app.order.operate.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.order.operate.OrderOperate;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.ui.activity.EvaluationActivity;

public class EvaluationOperate implements OrderOperate {
    @Override
    public void perform(Context context, OrderOperateInfo info) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        Bundle bundle = new Bundle();
        // info must not be null because its order field is read here. This is the only extra the
        // screen receives.
        bundle.putParcelable("orderInfo", info.orderInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
