package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivity;

import app.android.util.AndroidUtils;
import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

public class OrderEvidenceDialogListener implements h_2.i_2 {
    private final OrderEvidenceActivity activity;

    public OrderEvidenceDialogListener(OrderEvidenceActivity activity) {
        this.activity = activity;
    }

    /**
     * Resets shared state and sends event 4 before closing the evidence screen. The pressed button
     * is ignored.
     */
    @Override
    public void a(h_2 alertDialog, b which) {
        AndroidUtils.resetState();
        AndroidUtils.sendEvent(4);
        activity.finish();
    }
}
