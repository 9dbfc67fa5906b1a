/*
 * Callback that receives an integer key together with the order operation it concerns.
 */
package app.order.operate;

import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;

public interface OrderOperateListener {

    void onOperate(int key, OrderOperateInfo info);
}
