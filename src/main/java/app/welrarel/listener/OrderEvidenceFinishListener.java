package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivity;

import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

public class OrderEvidenceFinishListener implements h_2.i_2 {
    private final OrderEvidenceActivity activity;

    public OrderEvidenceFinishListener(OrderEvidenceActivity activity){
        this.activity = activity;
    }

    /**
     * Dialog button handler. It closes the evidence screen whatever button value arrives.
     */
    @Override
    public void a(h_2 alertDialog, b which) {
        activity.finish();
    }
}
