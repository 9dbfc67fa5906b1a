package app.welrarel.listener;

import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivityWithLocation;

import app.android.util.AndroidUtils;

/**
 * 订单凭证界面——返回主页面按钮回调
 */
public class EvidenceLocationMainListener implements h_2.i_2 {
    /**
     * The activity is used only to navigate home once the callback fires.
     */
    public final OrderEvidenceActivityWithLocation activity;

    public EvidenceLocationMainListener(OrderEvidenceActivityWithLocation activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 alertDialog, b btn) {
        // The order-item refresh (argument 9) is posted before navigating. EvidenceLogMainListener
        // posts 4 instead, and EvidenceMainNavListener posts nothing.
        AndroidUtils.postRefreshOrderItem(9);
        activity.navigateTo(MainActivity.class);
    }
}
