/*
 * Swipe-to-refresh handler that reloads the order trace for the activity's current dispatchNo,
 * passing false as the second argument to loadOrderTrace.
 */
package app.welrarel.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbefen.welrarel.mvp.ui.activity.OrderOperateStatusActivity;

/*
* @ClassName: OrderRefreshListener
*/
public class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final OrderOperateStatusActivity activity;

    public OrderRefreshListener(OrderOperateStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadOrderTrace(this.activity.dispatchNo, false);
    }
}
