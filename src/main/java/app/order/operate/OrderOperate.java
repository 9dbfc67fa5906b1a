/*
 * A single action run on an order, given the context to run it from and the operation info.
 */
package app.order.operate;

import android.content.Context;

import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;

public interface OrderOperate {
    void perform(Context context, OrderOperateInfo info);
}
