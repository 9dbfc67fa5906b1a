/*
 * Lists the consignors the current driver follows, page by page, through a FollowListAdapter, and
 * offers to unfollow any row. loadData builds the paging parameters and sends the request through
 * the FollowPresenter's model, context and view, with a FollowListCallback. After onFollowDeleted,
 * or after a refresh event, the list is reloaded from page 1. loadData casts `presenter` to
 * FollowPresenter, so it relies on createPresenter returning one.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Context;
import android.view.View;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseDataListActivity;
import com.lanbefen.welrarel.mvp.model.enty.follow.FollowInfo;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.inter.OnItemChildClickListener;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.ui.base.RequestHelper;
import app.common.base.event.EventMessage;
import app.net.RetrofitManager;
import app.api.ApiService;
import app.driver.contract.FollowListView;
import app.driver.presenter.FollowListCallback;
import app.driver.presenter.FollowPresenter;
import app.welrarel.listener.FollowRequestListener;
import app.adapter.FollowListAdapter;
import app.account.EventType;
import app.widget.dialog.AlertDialog;

import java.util.HashMap;

/**
 * 关注货主列表
 */
public class FollowListActivity extends BaseDataListActivity implements FollowListView {
    @Override
    public String getEmptyText() {
        return getString(R.string.tip_follow_list_empty);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_list;
    }
    @Override
    public String getTitleText() {
        return "关注列表";
    }
    @Override
    public RecyclerArrayAdapter createAdapter() {
        return new FollowListAdapter(this);
    }
    @Override
    public void initListener() {
        // A row tap opens a dialog whose confirm button gets a FollowRequestListener holding the
        // tapped FollowInfo.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View holder, int position){
                // The position indexes straight into the adapter's data. A null entry closes
                // nothing and shows no dialog.
                FollowInfo followInfo = (FollowInfo) adapter.getAllData().get(position);
                if (followInfo == null) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(FollowListActivity.this);
                builder.message = "确定要取消关注吗？";
                builder.positiveText = "确定";
                builder.negativeText = "取消";
                builder.positiveListener = new FollowRequestListener(FollowListActivity.this, followInfo);
                builder.show();
            }
        });
    }
    /**
     * Left empty.
     */
    public void onLoadStart() {

    }

    /**
     * Left empty.
     */
    public void onLoadEnd() {

    }

    @Override
    public void onFollowDeleted() {
        // Flags the load as a refresh before asking for page 1 again, without a reset.
        isRefresh = true;
        loadData(1, false);
    }

    @Override
    public void onEvent(EventMessage msg) {
        super.onEvent(msg);
        // Every event reaches super. Only EVENT_REFRESH_VEHICLE_LIST also triggers a reload
        // from page 1.
        if (EventType.fromOrdinal(msg.type).ordinal() == EventType.EVENT_REFRESH_VEHICLE_LIST.ordinal()) {
            isRefresh = true;
            loadData(1, false);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new FollowPresenter(this);
    }
    @Override
    public void loadData(int page, boolean needReset) {
        // The page number is sent as text, so page 3 becomes "3". offset is always "0" and limit
        // is always "10".
        HashMap map = new HashMap<>();
        map.put("page", "" + page);
        map.put("offset", "0");
        map.put("limit", "10");
        // This cast fails if the presenter is not a FollowPresenter.
        FollowPresenter followPresenter = (FollowPresenter) presenter;
        RequestHelper requestHelper = followPresenter.model;
        Context context = followPresenter.context;
        io.reactivex.ObservableTransformer lifecycle = followPresenter.view.bindToLifecycle();
        FollowListCallback callback = new FollowListCallback(followPresenter);
        // needReset is passed to the request helper unchanged; the last flag is always true.
        requestHelper.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).driverFollowCustomerlist(map), callback, lifecycle, needReset, true);
    }
    @Override
    public BaseFragment createFragment() {
        return null;
    }
    /**
     * This activity is its own BaseView; getEmptyTip supplies the text shown for an empty
     * list.
     */
    @Override
    public BaseView createView() {
        return this;
    }
}
