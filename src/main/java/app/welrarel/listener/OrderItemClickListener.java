/*
 * Handles taps on OrderDetailActivity's detail list. A tapped OrderDetailItemInfo whose type is
 * non-zero is treated as a phone number: it is saved to the call record with the previous row's
 * content as its label, then dialled through an intent from GsonUtil.
 */
package app.welrarel.listener;

import app.common.util.GsonUtil;
import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailItemInfo;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDetailActivity;
import org.yczbj.ycrefreshviewlib.inter.OnItemClickListener;

public class OrderItemClickListener implements OnItemClickListener {

    private final OrderDetailActivity activity;

    public OrderItemClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Object orderItemInfo = activity.detailAdapter.getAllData().get(position);
        if (orderItemInfo instanceof OrderDetailItemInfo) {
            OrderDetailItemInfo info = (OrderDetailItemInfo) orderItemInfo;
            if (info.type != 0) {
                try {
                    // The label comes from the row above, so at position 0, or with a row above of
                    // another type, this throws and the record is skipped, but the call still
                    // starts.
                    String label = ((OrderDetailItemInfo) activity.detailAdapter.getAllData().get(position - 1)).content;
                    OrderDetailActivity.savePhoneRecord(activity, info.content, label);
                } catch (Exception e) {
                    //取不到上一项时不保存记录
                }
                activity.startActivity(GsonUtil.getCallIntent(info.content));
            }
        }
    }
}
