package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Context;
import android.view.View;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseDataListActivity;
import com.lanbefen.welrarel.mvp.model.enty.follow.FollowInfo;

import ext.recycler.base.adapter.BaseRecyclerAdapter;
import ext.recycler.base.listener.OnItemClickListener;
import lib.common.mvp.BaseModel;
import lib.common.mvp.BasePresenter;
import lib.common.mvp.EmptyViewConfig;
import lib.common.mvp.RequestHelper;
import lib.common.mvp.event.EventMessage;
import app.net.RetrofitManager;
import app.api.ApiService;
import app.driver.contract.PickerView;
import app.driver.presenter.FollowListCallback;
import app.driver.presenter.FollowPresenter;
import app.welrarel.listener.FollowRequestListener;
import app.adapter.FollowListAdapter;
import app.account.EventType;
import lib.toolkit.widget.dialog.alert.base.AlertDialog;

import java.util.HashMap;

/**
 * 关注货主列表
 */
public class FollowListActivity extends BaseDataListActivity implements PickerView {
    @Override
    public String getEmptyTip() {
        return getString(R.string.tip_follow_list_empty);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_list;
    }
    @Override
    public String getPageTitle() {
        return "关注列表";
    }
    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new FollowListAdapter(this);
    }
    @Override
    public void initItemClickListener() {
        // A row tap opens a dialog whose right button gets a FollowRequestListener holding the
        // tapped FollowInfo.
        adapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View holder, int position){
                FollowInfo followInfo = (FollowInfo) adapter.getData().get(position);
                // A null row opens no dialog.
                if (followInfo == null) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(FollowListActivity.this);
                builder.message = "确定要取消关注吗？";
                builder.leftButtonText = "确定";
                builder.rightButtonText = "取消";
                builder.rightButtonListener = new FollowRequestListener(FollowListActivity.this, followInfo);
                builder.show();
            }
        };
    }
    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    /**
     * Reloads from page 1 with isRefresh set and no reset flag.
     */
    @Override
    public void showPickerLoading() {
        isRefresh = true;
        loadData(1, false);
    }

    @Override
    public void onEvent(EventMessage msg) {
        super.onEvent(msg);
        // Every event reaches super. Only the event whose ordinal is 22 also triggers a reload
        // from page 1.
        if (EventType.fromOrdinal(msg.code).ordinal() == 22) {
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
        // All values go as strings. The page size is fixed at 10 and offset is always "0", so
        // paging relies on page alone. For example, page 2 is sent as "2".
        HashMap map = new HashMap<>();
        map.put("page", "" + page);
        map.put("offset", "0");
        map.put("limit", "10");
        FollowPresenter followPresenter = (FollowPresenter) presenter;
        RequestHelper requestHelper = followPresenter.requestHelper;
        Context context = followPresenter.context;
        h.a.g_2 lifecycle = ((PickerView) followPresenter.view).bindLifecycle();
        FollowListCallback callback = new FollowListCallback(followPresenter);
        requestHelper.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).listFollowCustomer(map), callback, lifecycle, needReset, true);
    }
    @Override
    public BaseModel getToolbarConfig() {
        return null;
    }
    /**
     * This activity is its own EmptyViewConfig; getEmptyTip supplies the text shown for an empty
     * list.
     */
    @Override
    public EmptyViewConfig getStateConfig() {
        return this;
    }
}
