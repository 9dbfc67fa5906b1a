/*
 * Shows a driver's saved common routes as a paged list built on BaseListFragment, with
 * CommonRoutePresenter as the presenter and this fragment as its view. loadPage first reloads user
 * info when needUserInfo is set, then asks the presenter for a page only if canLoad is true.
 * canLoad starts false, so no page is requested until another object sets it. Row buttons open the
 * edit or cargo screens with the route as a parcel, swap a route's start and end in place, or ask
 * for confirmation before a delete. lazyLoadData reloads user info and notifies a LoadCallback
 * host each time the tab is visible.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteInfo;
import com.lanbefen.welrarel.mvp.ui.activity.AllocateCargoActivity;
import com.lanbefen.welrarel.mvp.ui.activity.CommonRouteAddActivity;
import com.lanbefen.welrarel.widget.AuthStatusView;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.event.EventMessage;
import app.ui.base.BaseListFragment;
import app.ui.callback.LoadCallback;
import app.account.EventType;
import app.account.UserInfoLoader;
import app.driver.contract.UploadPresenter;
import app.driver.contract.UploadView;
import app.driver.presenter.CommonRoutePresenter;
import app.adapter.CommonRouteListAdapter;
import app.ui.main.RouteCarAuthCallback;
import app.ui.main.RouteConfirmListener;
import app.prefs.UserInfoStore;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.inter.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class RouteCarListFragment extends BaseListFragment<UploadView, UploadPresenter> implements UploadView {

    @BindView(R.id.fragment_common_route_list_operateTextView)
    public TextView mOperateTextView;

    @BindView(R.id.fragment_common_route_list_authTipLinearLayout)
    public LinearLayout mAuthTipLinearLayout;

    @BindView(R.id.fragment_common_route_list_authStatusView)
    public AuthStatusView mAuthStatusView;

    /**
     * Defaults to false, and loadPage returns without a request until it is set to true.
     */
    public boolean canLoad;
    /**
     * Set in onCreate only when the host activity implements LoadCallback; lazyLoadData skips the
     * callback while it is null.
     */
    public LoadCallback routeHost;

    /**
     * The same object createAdapter returns as adapter, kept with its own type so the swap case
     * can set its animation fields.
     */
    public CommonRouteListAdapter routeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_route_list;
    }

    @Override
    public int getDividerColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.colorGrayOne;
    }

    @Override
    public void initParams() {
    }

    @Override
    public RecyclerArrayAdapter createAdapter() {
        routeAdapter = new CommonRouteListAdapter(getContext());
        return routeAdapter;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_common_route_list_empty);
    }

    @Override
    public void initListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // getAllData is cast to ArrayList and indexed by the clicked position, so the
                // position must fall inside the adapter's data.
                CommonRouteInfo routeInfo = (CommonRouteInfo) ((ArrayList) adapter.getAllData()).get(position);
                if (routeInfo == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_common_route_list_editTextView:
                    case R.id.item_common_route_list_editImageView: {
                        // The edit text and the edit icon share one case; the route goes into the
                        // bundle under the key "routeInfo".
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("routeInfo", routeInfo);
                        openActivity(CommonRouteAddActivity.class, bundle);
                        break;
                    }
                    case R.id.item_common_route_list_switchRouteFrameLayout: {
                        // Swap start and end of the route
                        String beginProvince = routeInfo.beginprovince;
                        String beginCity = routeInfo.begincity;
                        String beginCounty = routeInfo.begincounty;

                        String endProvince = routeInfo.endprovince;
                        String endCity = routeInfo.endcity;
                        String endCounty = routeInfo.endcounty;

                        // The originals were saved first so none is lost in the swap: begin A/B/C
                        // with end X/Y/Z becomes begin X/Y/Z with end A/B/C. Only the object in
                        // the list changes, and no request is sent here.
                        routeInfo.beginprovince = endProvince;
                        routeInfo.begincity = endCity;
                        routeInfo.begincounty = endCounty;

                        routeInfo.endprovince = beginProvince;
                        routeInfo.endcity = beginCity;
                        routeInfo.endcounty = beginCounty;
                        // The position and pending flag are set before notifyItemChanged, so the
                        // adapter can animate just this row when it rebinds it.
                        routeAdapter.animPosition = position;
                        routeAdapter.animPending = true;
                        routeAdapter.notifyItemChanged(position);
                        break;
                    }
                    case R.id.item_common_route_list_disableTextView:
                    case R.id.item_common_route_list_disableImageView: {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.content("确定要删除吗？");
                        builder.positiveText("确定");
                        builder.negativeText("取消");
                        // The route is acted on only after the user confirms; RouteConfirmListener
                        // receives both the fragment and the route for that.
                        builder.onPositive(new RouteConfirmListener(RouteCarListFragment.this, routeInfo));
                        builder.show();
                        break;
                    }
                    case R.id.item_common_route_list_routeGoodsFrameLayout: {
                        if (routeInfo != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("routeInfo", routeInfo);
                            openActivity(AllocateCargoActivity.class, bundle);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void lazyLoadData() {
        // super runs even while the tab is hidden; the user-info load and the host callback run
        // only while getUserVisibleHint is true.
        super.lazyLoadData();
        if (!getUserVisibleHint()) {
            return;
        }
        // Reloaded on every visible call, separately from the reload that loadPage makes when
        // needUserInfo is set.
        new UserInfoLoader().loadUserInfo(
                getContext(), false, new RouteCarAuthCallback(this));
        if (routeHost != null) {
            routeHost.onLoaded(this);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is created here with this fragment as its view, so results come back
        // through the UploadView methods in this class.
        return new CommonRoutePresenter();
    }

    @Override
    public BaseView createViewImpl() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof LoadCallback){
            routeHost = (LoadCallback) getActivity();
        }
    }

    /**
     * Only an event whose type maps to EVENT_COMMON_ROUTE_LIST reloads the list from the start; every other
     * event goes to super alone.
     */
    @Override
    public void onEvent(EventMessage msg) {
        super.onEvent(msg);
        if (EventType.fromOrdinal(msg.type).ordinal() == EventType.EVENT_COMMON_ROUTE_LIST.ordinal()) {
            refreshList(true);
        }
    }

    @Override
    public void onRouteSaved() {

    }

    @Override
    public void loadPage(int page, boolean isReload) {
         // Runs before the canLoad check, so user info is requested even when the page request is
         // skipped.
         if (needUserInfo) {
            new UserInfoLoader().loadUserInfo(
                    getContext(), false, new RouteCarAuthCallback(this));
        }

        if (!canLoad) {
            return;
        }

        // The driver id is read from UserInfoStore at call time, not from the fragment.
        String userId = UserInfoStore.Holder.INSTANCE.getDriverId();
        HashMap<String, String> params = new HashMap<>();
        // Page size is fixed at 10 and offset at "1". The page is sent as text, so page 3 gives
        // "page"="3", and istatus "0" goes with every request.
        params.put("limit", "10");
        params.put("offset", "1");
        params.put("page", page + "");
        params.put("driverid", userId);
        params.put("istatus", "0");
        presenter.loadRoutes(getContext(), params, isReload);
    }

    /**
     * Sends the route id with status "1" through the presenter's updateRouteStatus call, with true as
     * the third argument.
     */
    public static void disableRoute(RouteCarListFragment fragment, CommonRouteInfo routeInfo) {
        HashMap<String, String> params = new HashMap<>();
        // routeInfo.id is sent unchecked. The adapter's data is not changed here; only the request
        // is made.
        params.put("id", routeInfo.id);
        params.put("status", "1");
        fragment.presenter.updateRouteStatus(fragment.getContext(), params, true);
    }
}
