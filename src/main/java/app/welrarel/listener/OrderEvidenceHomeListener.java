package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivityWithLocation;

import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

public class OrderEvidenceHomeListener implements h_2.i_2 {
    private final OrderEvidenceActivityWithLocation activity;

    public OrderEvidenceHomeListener(OrderEvidenceActivityWithLocation activity) {
        this.activity = activity;
    }

    /**
     * Opens MainActivity without finishing this screen. The pressed button is ignored.
     */
    @Override
    public void a(h_2 alertDialog, b which) {
        activity.openActivity(MainActivity.class);
    }
}
