package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;
import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

/*
* @ClassName: DeliveryDialogCloseListener
*/
public class DeliveryDialogCloseListener implements h_2.i_2 {

    /**
     * Holds the screen that the handler closes.
     */
    public final OrderDeliveryActivity activity;

    public DeliveryDialogCloseListener(OrderDeliveryActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the screen without posting any refresh or finish events, unlike
     * DeliveryDialogListener.
     */
    @Override
    public void a(h_2 dialog, b which) {
        this.activity.finish();
    }
}
