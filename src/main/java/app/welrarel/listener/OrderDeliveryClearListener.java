package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;

import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

/**
 * 交付货物界面——清空按钮回调
 */
public class OrderDeliveryClearListener implements h_2.i_2 {
    public final OrderDeliveryActivity activity;

    public OrderDeliveryClearListener(OrderDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 alertDialog, b btn) {
        // Both lists are cleared before either selector reopens. Selector 11 is opened before
        // selector 10.
        activity.pictureIds11.clear();
        activity.pictureIds10.clear();
        activity.openPictureSelector(11);
        activity.openPictureSelector(10);
    }
}
