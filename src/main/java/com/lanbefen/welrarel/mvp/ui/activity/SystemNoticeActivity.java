/*
 * Lists system notices in a paged list and opens a tapped notice in a web view. loadData sends
 * paging parameters to platformNoticeList through the NoticePresenter's request helper, with the
 * view's lifecycle transformer and a NoticeListCallback for the reply. A tap stores the item's id
 * in noticeId. getHint then builds the detail URL from that id, and getDetailTitle supplies the
 * page title. Both are handed to WebViewActivity as "url" and "title".
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fgs.common.WebViewActivity;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseDataListActivity;
import com.lanbefen.welrarel.mvp.model.enty.notice.NoticeInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import app.contract.LabelSource;
import app.api.ApiService;
import app.driver.contract.UserPresenter;
import app.driver.contract.UserView;
import app.driver.presenter.NoticePresenter;
import app.driver.presenter.NoticeListCallback;
import app.adapter.NoticeListAdapter;

import io.reactivex.ObservableTransformer;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemNoticeActivity extends BaseDataListActivity implements UserView, LabelSource {
    /**
     * Set by the latest item tap and read by getHint, so it must be assigned before the URL is
     * built, as the click handler does. Before any tap it is null, and the URL ends in "id=null".
     */
    public String noticeId;

    /**
     * Static accessor through which the anonymous click listener reaches the adapter field.
     */
    public static RecyclerArrayAdapter getAdapter(SystemNoticeActivity activity) {
        return activity.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_notice;
    }

    @Override
    public BasePresenter createPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public RecyclerArrayAdapter createAdapter() {
        return new NoticeListAdapter(this);

    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter's data is cast to ArrayList and the entry to NoticeInfo. A null
                // entry at the position ends the click without opening anything.
                NoticeInfo test = (NoticeInfo) ((ArrayList) SystemNoticeActivity
                        .getAdapter(SystemNoticeActivity.this)
                        .getAllData())
                        .get(position);
                if (test == null)
                    return;
                // Must happen before getHint below, because getHint reads this field to build the
                // URL.
                noticeId=test.id;
                SystemNoticeActivity activity = SystemNoticeActivity.this;
                Intent intent = new Intent();
                intent.setClass(activity, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", activity.getHint());
                bundle.putString("title", activity.getDetailTitle());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * The argument is sent as "page", while "limit" is always 10 and "offset" is always "1". For
     * example, loadData(3, true) sends limit=10, offset=1, page=3.
     */
    public void loadData(int offset, boolean append) {
        HashMap<String, String> params = new HashMap<>();
        params.put("limit", "10");
        params.put("offset", "1");

        params.put("page", offset + "");

        // Holds only while createPresenter returns a NoticePresenter.
        NoticePresenter noticePresenter = (NoticePresenter) (UserPresenter) this.presenter;
        RequestHelper requestHelper = noticePresenter.model;
        Context context = noticePresenter.context;
        ObservableTransformer transformer = noticePresenter.view.bindToLifecycle();
        NoticeListCallback callback = new NoticeListCallback(noticePresenter);
        // append goes unchanged to the request helper. The transformer from the view's
        // bindToLifecycle is applied to the call. NoticeListCallback wraps the same presenter
        // whose model and context are used here.
        requestHelper.request(context,
                RetrofitManager.getInstance().retrofit.create(ApiService.class).platformNoticeList(params),
                callback, transformer, append, true);
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_system_notice_list_empty);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_empty_notice;
    }

    public void onPostRefresh() {

    }



    @Override
    public String getTitleText() {
        return "系统公告";
    }

    @Override
    public String getDetailTitle() {
        return "公告详情" ;
    }

    @Override
    public String getHint()
    {
        // No separator is added, so baseUrl is joined as it stands. For example, a noticeId of "7"
        // gives baseUrl + "smc/platformnotice/notice?id=7".
        return RetrofitManager.getInstance().config.baseUrl + "smc/platformnotice/notice?id=" + noticeId;
    }


}
