/*
 * Pages through the driver's account records, of types "1" and "2", for a date range picked by
 * three tabs. initViews builds the tabs, list, divider, refresh, load-more and no-more views, and
 * item clicks, then loads page 1. loadData sends the page and range through
 * StringMapRequest.fetch. On success the callback copies current and pages into currentPage and
 * totalPages and appends the records, clearing the adapter first when the needRefresh field is
 * set. Pull-to-refresh, a tab change and EVENT_REFRESH_CAPITAL_ACCOUNT_LIST each set that field
 * and reload page 1, while load-more asks for currentPage + 1.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fgs.common.CommonResponse;
import com.fgs.common.widget.BackToTopView;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.capital.CapitalDetailData;
import com.lanbefen.welrarel.mvp.model.enty.capital.CapitalDetailInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.event.EventMessage;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import app.account.EventType;
import app.network.request.StringMapRequest;
import app.adapter.CapitalDetailListAdapter;
import app.order.OrderOperateHelper;
import app.order.status.impl.IncomeStatus;
import app.order.status.impl.WithdrawnStatus;
import app.prefs.UserInfoStore;

import java.util.HashMap;
import java.util.List;

import org.yczbj.ycrefreshviewlib.view.YCRefreshView;

/**
 * 账户明细
 */
public class CapitalAccountActivity extends BaseActivity {

    @BindView(R.id.activity_capital_account_tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.layout_data_list_recyclerView)
    public YCRefreshView mRecyclerView;
    @BindView(R.id.layout_data_list_backToTopView)
    public BackToTopView mBackToTopView;

    /**
     * The date part comes from AndroidUtils plus a fixed time of day; both values go into every
     * page request, so a tab change only needs to rewrite them and reload.
     */
    public String startDate = "";
    public String endDate = "";

    /**
     * A field that is separate from loadData's parameter of the same name. This field tells the
     * success callback to clear the adapter once before adding; the parameter is only forwarded to
     * fetch.
     */
    public boolean needRefresh;
    /**
     * Both are copied from the last successful response and decide whether load-more fetches
     * another page; they are 0 before any response.
     */
    public int currentPage;
    public int totalPages;

    public CapitalDetailListAdapter adapter;
    public StringMapRequest presenter;
    public int viewType = 1;

    @Override
    public void initViews() {
        if (titleBar.titleTextView != null) {
            titleBar.titleTextView.setText("账户明细");
        }

        // Default range is the current month. This matches the first tab, which TabLayout selects
        // automatically when it is added.
        startDate = AndroidUtils.formatMonthStart(0) + " 00:00:00";
        endDate = AndroidUtils.formatMonthEnd(0) + " 23:59:59";

        presenter = new StringMapRequest();
        mTabLayout.addTab(mTabLayout.newTab().setText("本月"));
        mTabLayout.addTab(mTabLayout.newTab().setText("近三个月"));
        mTabLayout.addTab(mTabLayout.newTab().setText("近六个月"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CapitalDetailListAdapter(this);

        adapter.listType = viewType;
        mRecyclerView.setAdapter(adapter);


        // Divider one dp high, in colorGrayOne, drawn between rows.
        org.yczbj.ycrefreshviewlib.item.RecycleViewItemLine lineItem = new org.yczbj.ycrefreshviewlib.item.RecycleViewItemLine(this, 0,
                (int) AndroidUtils.dpToPx(1),
                this.getResources().getColor(R.color.colorGrayOne));

        mRecyclerView
                .getRecyclerView()
                .addItemDecoration(lineItem);
        mRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting the needRefresh field makes the page-1 result replace the list instead
                // of appending to it.
                currentPage = 1;
                needRefresh = true;
                loadData(1, false);
            }
        });

        adapter.setMore(R.layout.layout_load_more, new org.yczbj.ycrefreshviewlib.inter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, currentPage 2 of totalPages 3 loads page 3, while 3 of 3 stops;
                // before any response 0 < 0 is false, so loading stops.
                if(currentPage < totalPages){
                    loadData(currentPage + 1, false);
                }else{
                    adapter.stopMore();
                }
            }
        });

        adapter.setNoMore(R.layout.layout_no_more);

        mBackToTopView.bindRecyclerView(mRecyclerView.getRecyclerView(), 0);
        // First load with the needRefresh field unset; the adapter is still empty, so nothing
        // needs clearing.
        loadData(1, false);

        // Registered after the tabs are added, so the automatic selection of the first tab does
        // not trigger a second load.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();
                // Positions 0, 1 and 2 pass offsets 0, -2 and -5 to formatMonthStart; any other
                // position leaves startDate as it was, and endDate always uses offset 0.
                if(position == 0){
                    startDate = AndroidUtils.formatMonthStart(0) + " 00:00:00";
                }else if(position == 1){
                    startDate = AndroidUtils.formatMonthStart(-2) + " 00:00:00";
                }else if(position == 2){
                    startDate = AndroidUtils.formatMonthStart(-5) + " 00:00:00";
                }
                endDate = AndroidUtils.formatMonthEnd(0) + " 23:59:59";

                needRefresh = true;
                // A tab change passes true to fetch, unlike refresh, load-more and the event,
                // which pass false.
                loadData(1, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        adapter.setOnItemClickListener(new org.yczbj.ycrefreshviewlib.inter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Only type "1" (IncomeStatus) and type "2" (WithdrawnStatus) open a detail; other
                // or empty types do nothing on click.
                CapitalDetailInfo info = adapter.getAllData().get(i);
                if(info == null){
                    return;
                }

                if (!TextUtils.isEmpty(info.type) && info.type.equals("1")) {

                    OrderOperateHelper.Holder.INSTANCE.openDetail(CapitalAccountActivity.this, info, new IncomeStatus());
                } else if (!TextUtils.isEmpty(info.type) && info.type.equals("2")) {

                    OrderOperateHelper.Holder.INSTANCE.openDetail(CapitalAccountActivity.this, info, new WithdrawnStatus());
                }
            }
        });
    }

    /**
     * Ten records per page, with a fixed offset of "1"; only page varies between calls, and type
     * "1,2" asks for both record kinds in one list.
     */
    public final void loadData(int page, boolean needRefresh){

        HashMap<String, String> map = new HashMap<>();
        map.put("limit", "10");
        map.put("offset", "1");

        map.put("page", "" + page);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("type", "1,2");
        map.put("driverid", UserInfoStore.Holder.INSTANCE.getDriverId());

        presenter.fetch(this, map, needRefresh, bindToLifecycle(), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                CommonResponse data = (CommonResponse) result;
                // The view may already be unbound when the callback arrives, so it is checked
                // before the spinner is stopped.
                if(mRecyclerView != null) {
                    mRecyclerView.setRefreshing(false);
                }

                // Only code 20000 counts as success; any other code shows the server message, and
                // the list and counters stay as they were.
                if(data.getCode() == 20000){
                    CapitalDetailData detailData = (CapitalDetailData) data.getData();
                    if(detailData != null){
                        // The counters are updated even when this page has no records.
                        currentPage = detailData.current;
                        totalPages = detailData.pages;

                        List<CapitalDetailInfo> list = detailData.records;
                        if(list != null && list.size() > 0){

                            if(adapter != null) {
                                // The field is cleared right after clearing the adapter, so later
                                // load-more pages append.
                                if (CapitalAccountActivity.this.needRefresh) {
                                    adapter.clear();
                                    CapitalAccountActivity.this.needRefresh = false;
                                }

                                adapter.addAll(list);
                            }
                        }else{
                            // An empty record list shows the empty view with the account icon and
                            // text.
                            mRecyclerView.setEmptyView(R.layout.layout_empty_view);
                            mRecyclerView.showEmpty();

                            View view = mRecyclerView.getEmptyView();
                            if(view != null){
                                view.findViewById(R.id.layout_empty_view_imageView).setBackgroundResource(R.mipmap.icon_empty_capital);
                                TextView emptyTextView = mRecyclerView.getEmptyView().findViewById(R.id.layout_empty_view_textView);
                                emptyTextView.setText(getString(R.string.tip_capital_detail_list_empty));
                            }
                        }
                    }
                }else{
                    AndroidUtils.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(ApiError apiError) {
                // On failure the needRefresh field stays as it was, so the next successful load
                // still clears the list.
                AndroidUtils.showToast(apiError.message);
                if(mRecyclerView != null) {
                    mRecyclerView.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Only EVENT_REFRESH_CAPITAL_ACCOUNT_LIST reloads, from page 1 with clearing.
        if (EventType.fromOrdinal(event.type).ordinal() == EventType.EVENT_REFRESH_CAPITAL_ACCOUNT_LIST.ordinal()) {
            needRefresh = true;
            loadData(1, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capital_account;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
