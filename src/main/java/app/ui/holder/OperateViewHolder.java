/*
 * Binds an order action row: the button's label comes from the record.
 */
package app.ui.holder;

import android.view.ViewGroup;
import android.widget.Button;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;

/**
 * 订单操作按钮列表项
 */
public class OperateViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

    public final Button operateButton;

    public OperateViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        // No click listener is registered here, so any button handling must come from the adapter
        // or list.
        operateButton = (Button) getView(R.id.item_order_operate_list_operateButton);
    }

    @Override
    public void setData(Object data) {
        OrderOperateInfo operateInfo = (OrderOperateInfo) data;
        operateButton.setText(operateInfo.operate);
    }
}
