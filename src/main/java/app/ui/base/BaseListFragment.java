/*
 * Base for paged list screens built on a YCRefreshView. Its final initView looks up the list
 * views, calls initParams and then createAdapter, configures a vertical list with an optional
 * divider, pull-to-refresh and load-more, calls initListener and requests page 1. Subclasses fetch
 * pages in loadPage, and results come back through the DataListView callbacks: setPageInfo stores
 * paging, showList appends rows, clearing them first after a refresh, and showEmpty or stopRefresh
 * update the view state.
 */
package app.ui.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fgs.common.widget.BackToTopView;
import com.lanbefen.welrarel.R;

import app.android.util.AndroidUtils;

import java.util.List;

import org.yczbj.ycrefreshviewlib.view.YCRefreshView;

public abstract class BaseListFragment<V extends BaseView, P extends BasePresenter<V>>
        extends BaseFragment implements DataListView {

	/**
	 * Pages are numbered from 1; load-more advances this before the request and setPageInfo may
	 * overwrite it.
	 */
	public int currentPage = 1;
	public YCRefreshView recyclerView;
	public BackToTopView backToTopView;
	public TextView moneyDaishouView;
	public org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter adapter;
	/**
	 * Stays 0 until setPageInfo runs, so a load-more fired earlier finds 1 < 0 false and stops.
	 */
	public int totalPages;
	// 刷新时先清空旧数据
	public boolean refreshing;
	
	/**
	 * 加载指定页的数据
	 */
	public abstract void loadPage(int page, boolean showWaitDialog);

	@Override
	public final void initView() {

		// The layout must contain these ids, since views are looked up in the fragment's root
		// view.
		backToTopView = getView().findViewById(R.id.layout_data_list_backToTopView);
		recyclerView = getView().findViewById(R.id.layout_data_list_recyclerView);
		moneyDaishouView = getView().findViewById(R.id.tv_money_daishou);
		// 初始化
		initParams();
		adapter = createAdapter();
		// With no adapter the list is left unconfigured and no page is requested.
		if (adapter == null) {
			return;
		}

		LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		// 添加分隔线
		org.yczbj.ycrefreshviewlib.item.RecycleViewItemLine dividerItemDecoration = new org.yczbj.ycrefreshviewlib.item.RecycleViewItemLine(
				this.getContext(),
				0,
				(int) AndroidUtils.dpToPx(10),
				this.getResources().getColor(getDividerColor()));
		// 需要时才显示分隔线
		if (showDivider()) {
			// The decoration, with a 10dp height, is built either way but attached only when
			// showDivider() is true.
			recyclerView.getRecyclerView().addItemDecoration(dividerItemDecoration);
		}
		//下拉刷新回调
		recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				onRefreshStart();
				// Refresh restarts from page 1 and sets refreshing so the next showList replaces
				// the rows instead of appending.
				currentPage = 1;
				refreshing = true;
				loadPage(currentPage, false);
			}
		});
		// 加载更多回调
		if (isLoadMoreEnabled()) adapter.setMore(R.layout.layout_load_more, new org.yczbj.ycrefreshviewlib.inter.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Example: currentPage 2 and totalPages 3 loads page 3; the next load-more sees 3
				// < 3 false and stops.
				if (currentPage < totalPages) {
					loadPage(++currentPage, false);
				} else {
					adapter.stopMore();
				}
			}
		});
		adapter.setNoMore(R.layout.layout_no_more);
		backToTopView.bindRecyclerView(recyclerView.getRecyclerView(), 0);
		initListener();
		// The first page shows a wait dialog; refreshing is false, so its rows append to the empty
		// adapter.
		loadPage(1, true);
	}

	/**
	 * 下拉刷新开始
	 * 要执行的操作
	 */
	public void onRefreshStart() {
	}

	// 是否分页加载更多
	public boolean isLoadMoreEnabled() {
		return true;
	}

	// 是否显示分隔线
	public boolean showDivider() {
		return true;
	}

	public int getDividerColor() {
		return R.color.colorGrayOne;
	}

	public int getEmptyImage() {
		return R.mipmap.icon_empty_route;
	}
	
	public abstract org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter createAdapter();

	// 在创建适配器之前调用
	public abstract void initParams();

	// 列表初始化完成、加载第一页之前调用
	public abstract void initListener();

	@Override
	public void showList(List data) {
		if (adapter==null){return;}
		// After a refresh the old rows are cleared once, then the flag is reset so later pages
		// append.
		if (refreshing) {
			adapter.clear();
			refreshing = false;
		}
		adapter.addAll(data);
	}

	@Override
	public void setPageInfo(int currentPage, int totalPages) {
		this.currentPage = currentPage;
		this.totalPages = totalPages;
	}
	/**
	 * 刷新，从第一页重新加载
	 */
	public void refresh(boolean showWaitDialog) {
		// Unlike pull-to-refresh, this does not reset currentPage until setPageInfo reports it.
		refreshing = true;
		loadPage(1, showWaitDialog);
	}
	@Override
	public void showEmpty() {
		if (adapter != null) {
			adapter.clear();
		}

		// An empty refresh result also ends the refresh, so a later showList appends normally.
		if (refreshing) {
			refreshing = false;
		}

		if (recyclerView==null){return;}
		recyclerView.setEmptyView(R.layout.layout_empty_view);
		recyclerView.showEmpty();


		View emptyView = recyclerView.getEmptyView();
		if (emptyView != null) {
			// 0 keeps the image from the empty layout.
			if (getEmptyImage() != 0) {
				emptyView.findViewById(R.id.layout_empty_view_imageView)
						.setBackgroundResource(getEmptyImage());
			}

			TextView emptyTextView = recyclerView.getEmptyView().findViewById(R.id.layout_empty_view_textView);
			String emptyText = getEmptyText();
			// The default empty text leaves the layout's own text.
			if (!TextUtils.isEmpty(emptyText)) {
				emptyTextView.setText(emptyText);
			}
		}
	}

	public String getEmptyText() {
		return "";
	}

	@Override
	public void stopRefresh() {
		if(recyclerView!=null){
			// Ends the pull-to-refresh spinner; does nothing before initView has found the view.
			recyclerView.setRefreshing(false);
		}
	}
}
