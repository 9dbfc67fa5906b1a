/*
 * Lists the driver's past consultations in a paged list backed by ConsultListAdapter, and opens
 * ConsultDetailActivity for a tapped item. The base list activity calls loadData with a page
 * number. loadData builds the query and issues feedBackListPost through the ConsultPresenter's
 * model, context and view, and ConsultListCallback receives the result. The activity serves as its
 * own view for that presenter.
 */
package com.lanbefen.welrarel.mvp.ui.activity.consult;

import android.content.Context;
import android.os.Bundle;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseDataListActivity;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import app.api.ApiService;
import app.driver.contract.CommonLoadingView;
import app.driver.presenter.ConsultListCallback;
import app.driver.presenter.ConsultPresenter;
import app.adapter.ConsultListAdapter;
import app.prefs.UserInfoStore;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ConsultListActivity extends BaseDataListActivity implements CommonLoadingView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_list;
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ConsultPresenter(this);
    }

    @Override
    public String getTitleText() {
        return "咨询历史";
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public RecyclerArrayAdapter createAdapter() {
        return new ConsultListAdapter(this);
    }

    @Override
    public void initListener() {
        // Items are read back from adapter.getAllData() by position, and the cast requires that
        // list to be an ArrayList of ConsultInfo.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                ConsultInfo info = (ConsultInfo) ((ArrayList) adapter.getAllData()).get(i);
                if (info == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Both the id and the whole parcelable item are sent; ConsultDetailActivity needs
                // only "id" to build its fragment.
                bundle.putString("id", info.id);
                bundle.putParcelable("consultInfo", info);
                openActivity(ConsultDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData(int page, boolean showLoading) {
        HashMap<String, String> params = new HashMap<>();
        params.put("feedtype", "2");
        params.put("limit", "10");
        params.put("offset", "1");
        params.put("page", String.valueOf(page));
        params.put("driverid", UserInfoStore.Holder.INSTANCE.getDriverId());
        // presenter is the ConsultPresenter returned by createPresenter, so this cast holds only
        // while that method returns that type.
        ConsultPresenter consultPresenter = (ConsultPresenter) presenter;
        RequestHelper requestHelper = consultPresenter.model;
        Context context = consultPresenter.context;
        requestHelper.request(context,
                RetrofitManager.getInstance().retrofit.create(ApiService.class).feedBackListPost(params),
                new ConsultListCallback(consultPresenter),
                consultPresenter.view.bindToLifecycle(), showLoading, true);
    }

    public void onDataEmpty() {

    }
}
