package app.welrarel.listener;

import app.android.util.AndroidUtils;
import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;
import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

/*
* @ClassName: LoadingDialogListener
*/
public class LoadingDialogListener implements h_2.i_2 {
    /**
     * Holds the loading screen that the handler closes after posting its events.
     */
    public final OrderLoadingActivity activity;

    public LoadingDialogListener(OrderLoadingActivity activity) {
        this.activity = activity;
    }

    /**
     * The events are posted before finish(), and the order item refresh uses 4, not the 9 used on
     * delivery.
     */
    @Override
    public void a(h_2 dialog, b which) {
        AndroidUtils.postActivityFinish();
        AndroidUtils.postRefreshOrderItem(4);
        activity.finish();
    }
}
