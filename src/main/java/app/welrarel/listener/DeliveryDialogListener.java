package app.welrarel.listener;

import app.android.util.AndroidUtils;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;
import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

/*
* @ClassName: DeliveryDialogListener
*/
public class DeliveryDialogListener implements h_2.i_2 {

    /**
     * Holds the delivery screen that the handler closes after posting its events.
     */
    public final OrderDeliveryActivity activity;

    public DeliveryDialogListener(OrderDeliveryActivity activity) {
        this.activity = activity;
    }

    /**
     * The events are posted before finish(), and the order item refresh uses 9, not the 4 used on
     * loading.
     */
    @Override
    public void a(h_2 dialog, b which) {
        AndroidUtils.postActivityFinish();
        AndroidUtils.postRefreshOrderItem(9);
        activity.finish();
    }
}
