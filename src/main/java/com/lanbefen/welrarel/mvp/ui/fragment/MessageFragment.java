/*
 * Fragment for the message screen that holds three setting rows and calls the smsTypeTotal API. It
 * has no MVP presenter or view implementation. Instead, initView creates a ListingRequest, and
 * lazyLoadData uses it to make the call and hands the reply to a MessageCountCallback tied to this
 * fragment's lifecycle. Click handling for the rows lives in MessageFragment_ViewBinding.
 */
package com.lanbefen.welrarel.mvp.ui.fragment;

import butterknife.BindView;

import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.mvp.base.BaseMvpFragment;
import app.network.request.ListingRequest;
import app.fragment.MessageCountCallback;

public class MessageFragment extends BaseMvpFragment {

    @BindView(R.id.fragment_message_systemMessageSettingItemView)
    public SettingItemView mSystemMessageSettingItemView;
    @BindView(R.id.fragment_message_activeMessageSettingItemView)
    public SettingItemView mActiveMessageSettingItemView;
    @BindView(R.id.fragment_message_orderMessageSettingItemView)
    public SettingItemView mOrderMessageSettingItemView;

    public ListingRequest presenter;

    @Override
    public void initView() {
        presenter = new ListingRequest<>();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createViewImpl() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // Needs initView to have run first, since presenter is null until then.
        presenter.request(getContext(),
                RetrofitManager.getInstance().retrofit.create(ApiService.class).smsTypeTotal(),
                new MessageCountCallback(this), bindToLifecycle(), false, true);
        AndroidUtils.logLongInfo("", "MessageFragment onUserVisible");
    }

}
