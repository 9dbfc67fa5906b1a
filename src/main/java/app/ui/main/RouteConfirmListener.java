package app.ui.main;

import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.main.RouteCarListFragment;

/**
 * 路线确认监听器
 */
public class RouteConfirmListener implements g.s.c.p.e.a.h_2.i_2 {


    public final RouteCarListFragment fragment;

    public final CommonRouteInfo routeInfo;

    public RouteConfirmListener(RouteCarListFragment fragment, CommonRouteInfo select) {
        this.fragment = fragment;
        this.routeInfo = select;
    }

    @Override
    public void a(g.s.c.p.e.a.h_2 dialog, g.s.c.p.e.a.b button) {
        RouteCarListFragment.disableRoute(fragment, routeInfo);
    }
}
