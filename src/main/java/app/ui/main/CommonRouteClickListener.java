package app.ui.main;

import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.main.CommonRouteListFragment;
import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

/**
 * Dialog action callback that enables the captured route; which action was pressed is not checked.
 */
public class CommonRouteClickListener implements h_2.i_2 {

    public final CommonRouteListFragment fragment;
    public final CommonRouteInfo info;

    public CommonRouteClickListener(CommonRouteListFragment fragment, CommonRouteInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void a(h_2 dialog, b action) {
        CommonRouteListFragment.enableRoute(fragment, info);
    }
}
