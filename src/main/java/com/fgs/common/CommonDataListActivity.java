package com.fgs.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fgs.common.widget.BackToTopView;
import com.lanbefen.welrarel.R;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.inter.OnLoadMoreListener;
import org.yczbj.ycrefreshviewlib.view.YCRefreshView;

import java.util.List;

import app.ui.base.BasePresenter;
import app.ui.base.DataListView;
import app.ui.base.BaseView;

/**
 * 列表activity基类：下拉刷新、分页加载、空页面
 */
public abstract class CommonDataListActivity<V extends BaseView, P extends BasePresenter<V>> extends CommonActivity<V, P> implements DataListView {

    public YCRefreshView recyclerView;
    public BackToTopView backToTopView;
    public RecyclerArrayAdapter adapter;
    public int currentPage = 1;
    public int totalPages;
    // 刷新时先清空旧数据
    public boolean isRefresh;

    public abstract RecyclerArrayAdapter createAdapter();

    // 加载指定页的数据
    public abstract void loadData(int page, boolean showLoading);

    // 在创建适配器之前调用
    public void initParams() {
    }

    // 列表初始化完成、加载第一页之前调用
    public void initListener() {
    }

    public String getEmptyText() {
        return "";
    }

    public int getEmptyImage() {
        return 0;
    }

    @Override
    public final void initViews() {
        recyclerView = findViewById(R.id.layout_data_list_recyclerView);
        backToTopView = findViewById(R.id.layout_data_list_backToTopView);
        initParams();
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CommonDataListActivity.this.onRefresh();
            }
        });
        adapter.setMore(R.layout.layout_load_more, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (currentPage < totalPages) {
                    loadData(++currentPage, false);
                } else {
                    adapter.stopMore();
                }
            }
        });
        adapter.setNoMore(R.layout.layout_no_more);
        if (backToTopView != null) {
            backToTopView.bindRecyclerView(recyclerView.getRecyclerView(), 0);
        }
        initListener();
        loadData(1, true);
    }

    // 下拉刷新，从第一页重新加载
    public void onRefresh() {
        currentPage = 1;
        refreshList(false);
    }

    // 刷新，从第一页重新加载
    public void refreshList(boolean showLoading) {
        isRefresh = true;
        loadData(1, showLoading);
    }

    @Override
    public void showList(List data) {
        if (isRefresh) {
            adapter.clear();
            isRefresh = false;
        }
        adapter.addAll(data);
        stopRefresh();
    }

    @Override
    public void setPageInfo(int currentPage, int totalPages) {
        this.currentPage = currentPage;
        this.totalPages = totalPages;
    }

    @Override
    public void showEmpty() {
        adapter.clear();
        isRefresh = false;
        recyclerView.setEmptyView(R.layout.layout_empty_view);
        View emptyView = recyclerView.getEmptyView();
        if (getEmptyImage() != 0) {
            emptyView.findViewById(R.id.layout_empty_view_imageView).setBackgroundResource(getEmptyImage());
        }
        if (!TextUtils.isEmpty(getEmptyText())) {
            ((TextView) emptyView.findViewById(R.id.layout_empty_view_textView)).setText(getEmptyText());
        }
        recyclerView.showEmpty();
    }

    @Override
    public void stopRefresh() {
        recyclerView.setRefreshing(false);
    }
}
