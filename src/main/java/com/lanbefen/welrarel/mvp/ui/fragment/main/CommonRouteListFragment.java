/*
 * Shows a driver's routes as a paged list, and each row can be reversed, opened in
 * AllocateCargoActivity, deleted after a confirm dialog, or edited in CommonRouteAddActivity. The
 * base list fragment calls loadPage with a page index, which sends the query through the
 * UploadPresenter. The view methods showRouteList, showRouteEmpty, onPageChanged and hideLoading
 * pass results on to the base class's showList, showEmpty, setPageInfo and stopRefresh. User info
 * is reloaded through CommonRouteUserListener when the fragment becomes visible and on a refresh,
 * and an EVENT_COMMON_ROUTE_LIST event triggers refresh(true). When the host activity implements
 * LoadCallback, it is notified each time the fragment becomes visible.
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

import app.ui.base.BaseListFragment;
import app.ui.callback.LoadCallback;
import app.prefs.UserInfoStore;
import app.driver.contract.UploadPresenter;
import app.driver.contract.UploadView;
import app.driver.presenter.CommonRoutePresenter;
import app.adapter.CommonRouteListAdapter;
import app.ui.main.CommonRouteClickListener;
import app.ui.main.CommonRouteUserListener;
import app.account.EventType;
import app.account.UserInfoLoader;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.event.EventMessage;
import app.widget.dialog.AlertDialog;
import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.inter.OnItemChildClickListener;

import java.util.HashMap;
import java.util.List;

public class CommonRouteListFragment extends BaseListFragment<UploadView, UploadPresenter> implements UploadView {

    @BindView(R.id.fragment_common_route_list_operateTextView)
    public TextView mOperateTextView;
    @BindView(R.id.fragment_common_route_list_authTipLinearLayout)
    public LinearLayout mAuthTipLinearLayout;
    @BindView(R.id.fragment_common_route_list_authStatusView)
    public AuthStatusView mAuthStatusView;

    /**
     * The same object as the base class's adapter, kept with its concrete type so the
     * row-operation flags and the ViewBinding's edit toggle can reach its fields.
     */
    public CommonRouteListAdapter routeAdapter;
    /**
     * Set in onCreate only when the host activity implements LoadCallback and null otherwise, so
     * every use is null-checked.
     */
    public LoadCallback hostCallback;
    /**
     * Gates every route request in loadPage; as a boolean field it starts false, so loadPage sends
     * nothing until it is set to true.
     */
    public boolean loadEnabled;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_route_list;
    }

    @Override
    public BaseView createViewImpl() {
        return this;
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // Runs only when getUserVisibleHint reports the fragment as visible, so a hidden instance
        // neither reloads user info nor notifies the host.
        if (getUserVisibleHint()) {
            UserInfoLoader loader = new UserInfoLoader();
            loader.loadUserInfo(getContext(), false, new CommonRouteUserListener(this));
            if (hostCallback != null) {
                hostCallback.onLoaded(this);
            }
        }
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
    public void initParams() {}

    @Override
    public void initListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Looks the row up by its position in the adapter's full data list; a null entry
                // is ignored.
                final CommonRouteInfo info = (CommonRouteInfo) adapter.getAllData().get(position);
                if (info == null) {
                    return;
                }

                switch (view.getId()) {
                    // Reverses the route in place: the begin province, city and county are swapped
                    // with the end ones through three temporaries, so a row from A to B becomes B
                    // to A without any request.
                    case R.id.item_common_route_list_switchRouteFrameLayout:
                        String tmpProvince = info.beginprovince;
                        String tmpCity = info.begincity;
                        String tmpCounty = info.begincounty;
                        info.beginprovince = info.endprovince;
                        info.begincity = info.endcity;
                        info.begincounty = info.endcounty;
                        info.endprovince = tmpProvince;
                        info.endcity = tmpCity;
                        info.endcounty = tmpCounty;

                        CommonRouteListAdapter switchAdapter = routeAdapter;
                        // Records which row changed and raises animPending before
                        // notifyItemChanged, so only that row rebinds and the adapter can tell
                        // that it was the one switched.
                        switchAdapter.animPosition = position;
                        switchAdapter.animPending = true;
                        switchAdapter.notifyItemChanged(position);
                        break;
                    case R.id.item_common_route_list_routeGoodsFrameLayout:
                        if (info != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("routeInfo", info);
                            openActivity(AllocateCargoActivity.class, bundle);
                        }
                        break;
                    case R.id.item_common_route_list_disableImageView:
                    case R.id.item_common_route_list_disableTextView:
                        // Nothing is removed here; the dialog's positive button gets a
                        // CommonRouteClickListener holding this fragment and the route, and that
                        // listener acts on confirmation.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.message = "确定要删除吗？";
                        builder.positiveText = "确定";
                        builder.negativeText = "取消";
                        builder.positiveListener = new CommonRouteClickListener(CommonRouteListFragment.this, info);
                        new AlertDialog(builder).show();
                        break;
                    case R.id.item_common_route_list_editImageView:
                    case R.id.item_common_route_list_editTextView:
                        // Passes the route to CommonRouteAddActivity under the same "routeInfo"
                        // key the cargo screen uses.
                        Bundle editBundle = new Bundle();
                        editBundle.putParcelable("routeInfo", info);
                        openActivity(CommonRouteAddActivity.class, editBundle);
                        break;
                }
            }
        });
    }

    @Override
    public int getDividerColor() {
        return R.color.colorGrayOne;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CommonRoutePresenter();
    }

    @Override
    public void loadPage(int index, boolean showToast) {
        // refreshing is base-class state; when it is set, user info is reloaded along with the
        // page.
        if (refreshing) {
            new UserInfoLoader().loadUserInfo(getContext(), false, new CommonRouteUserListener(this));
        }
        if (loadEnabled) {
            // Builds the query with a fixed limit of 10 and offset of 1; page is the requested
            // index as text (index 3 gives "3"), driverid comes from the stored driver id, and
            // istatus is "0".
            String uid = UserInfoStore.Holder.INSTANCE.getDriverId();
            HashMap<String, String> params = new HashMap<>();
            params.put("limit", "10");
            params.put("offset", "1");
            params.put("page", "" + index);
            params.put("driverid", uid);
            params.put("istatus", "0");
            ((UploadPresenter) presenter).loadRoutes(getContext(), params, showToast);
        }
    }

    @Override
    public void onRouteSaved() {

    }

    @Override
    public void showRouteList(List routes) {
        showList(routes);
    }

    @Override
    public void showRouteEmpty() {
        showEmpty();
    }

    @Override
    public void onPageChanged(int page, int pageSize) {
        setPageInfo(page, pageSize);
    }

    @Override
    public void hideLoading() {
        stopRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof LoadCallback) {
            hostCallback = (LoadCallback) getActivity();
        }
    }

    @Override
    public void onEvent(EventMessage msg) {
        // Maps msg.type through EventType.fromOrdinal and compares ordinals, so only the
        // route-list event refreshes; every event still reaches the base class first.
        super.onEvent(msg);
        // the EVENT_COMMON_ROUTE_LIST event reloads the list
        if (EventType.fromOrdinal(msg.type).ordinal() == EventType.EVENT_COMMON_ROUTE_LIST.ordinal()) {
            refresh(true);
        }
    }

    /**
     * Static helper that takes the fragment and a route, and sends the route id with status "1" to
     * the presenter's updateRouteStatus with the toast flag on.
     */
    public static void enableRoute(CommonRouteListFragment that, CommonRouteInfo info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", info.id);
        params.put("status", "1");
        ((UploadPresenter) that.presenter).updateRouteStatus(that.getContext(), params, true);
    }
}
