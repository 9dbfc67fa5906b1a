package app.welrarel.listener;

import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivityWithLocation;

import app.android.util.AndroidUtils;

/**
 * 订单凭证界面——返回主页面按钮回调
 */
public class EvidenceLogMainListener implements h_2.i_2 {
    public final OrderEvidenceActivityWithLocation activity;

    public EvidenceLogMainListener(OrderEvidenceActivityWithLocation activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 alertDialog, b btn) {
        // Identical to the location listener except that the refresh argument is 4 instead of 9.
        AndroidUtils.postRefreshOrderItem(4);
        activity.navigateTo(MainActivity.class);
    }
}
