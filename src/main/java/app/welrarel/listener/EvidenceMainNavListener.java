package app.welrarel.listener;

import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivityWithLocation;

/**
 * 订单凭证界面——返回主页面按钮回调
 */
public class EvidenceMainNavListener implements h_2.i_2 {
    public final OrderEvidenceActivityWithLocation activity;

    public EvidenceMainNavListener(OrderEvidenceActivityWithLocation activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 alertDialog, b btn) {
        // Unlike the other evidence listeners, this one navigates home without posting any
        // order-item refresh.
        activity.navigateTo(MainActivity.class);
    }
}
