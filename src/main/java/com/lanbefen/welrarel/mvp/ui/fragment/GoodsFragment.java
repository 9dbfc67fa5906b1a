/*
 * Shows the goods-source list with filters and load-more turned off, and guards item taps behind a
 * signed collection agreement. Each loadPage call refreshes user info through the QueryRequest in
 * the presenter field. When the stored carrier status is "1" it also reloads merchant info and the
 * leader agreement. It then has the ListPresenter from createPresenter fetch one page with the
 * current filter fields. Those loads fill merchantId and leaderAgreeBean, which the item click
 * reads later. Tapping a row's phone icon saves a call record for short or missing contact names
 * and dials the row's number.
 */
package com.lanbefen.welrarel.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.fgs.common.CommonResponse;
import com.google.gson.Gson;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;
import com.lanbefen.welrarel.mvp.model.enty.LeaderAgreeBean;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.SavePhoneBean;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.widget.AuthStatusView;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import app.common.base.util.BankCardUtils;
import app.mvp.base.BaseMvpListFragment;
import app.driver.contract.DictionaryPresenter;
import app.driver.contract.DictionaryView;
import app.driver.presenter.GoodsListCallback;
import app.driver.presenter.ListPresenter;
import app.network.request.PagedRequest;
import app.network.request.PhoneRequest;
import app.network.request.QueryRequest;
import app.adapter.GoodsListAdapter;
import app.fragment.ResponseIgnoreCallback;
import app.fragment.UserInfoCallback;
import core.driver.app.router.GoodsRouter;
import app.prefs.UserInfoStore;
import app.common.util.GsonUtil;
import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.inter.OnItemChildClickListener;
import org.yczbj.ycrefreshviewlib.inter.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货源列表
 */
public class GoodsFragment extends BaseMvpListFragment<DictionaryView, DictionaryPresenter> implements DictionaryView {

    @BindView(R.id.fragment_goods_authStatusView)
    public AuthStatusView mAuthStatusView;

    /**
     * QueryRequest used both for user info and for the agreement fetch; it is a separate object
     * from the base class presenter, which createPresenter sets to a ListPresenter.
     */
    public QueryRequest presenter;
    /**
     * Filter fields sent with every page request; an empty string is sent as it is, not left out
     * of the map.
     */
    public String deliverProvince = "";
    public String deliverCity = "";
    public String deliverCounty = "";
    public String destinationProvince = "";
    public String destinationCity = "";
    public String destinationCounty = "";

    public String beginLendTime = "";
    public String endLendTime = "";
    public String goodsType = "";
    public String isFollow = "";
    public String maxWeight = "";
    public String minWeight = "";
    /**
     * Sent as the "sort" parameter, always with order "desc".
     */
    public String sortField = "sendordertime";
    //委托收款协议
    public LeaderAgreeBean leaderAgreeBean;
    //协议签署状态
    public String agreeStatus;
    /**
     * Set only when the merchant request returns code 20000 with data; otherwise it keeps its
     * previous value.
     */
    public String merchantId;

    @Override
    public RecyclerArrayAdapter createAdapter() {
        return new GoodsListAdapter(getContext());
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_goods_list_empty);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public BaseView createViewImpl() {
        return this;
    }

    @Override
    public void initParams() {
        // Must be created before loadLeaderAgreement, which calls fetch on it.
        presenter = new QueryRequest();
        // Merchant and agreement loads only happen for carrier status "1"; any other value,
        // including null, skips them.
        agreeStatus = UserInfoStore.Holder.INSTANCE.getCarrierStatus();
        if ("1".equals(agreeStatus)) {
            loadMerchantInfo();
            //获取转包-收款协议
            loadLeaderAgreement();
        }
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 需要签署委托收款协议时先跳转到签署页面，否则打开货源详情
                agreeStatus = UserInfoStore.Holder.INSTANCE.getCarrierStatus();
                // Status is re-read on every tap rather than cached. The signing prompt needs both
                // stored flags, "caragreeonstatus" equal to "false" and "bankCardState" equal to
                // 1, so with the defaults "true" and 0 a missing entry opens the details.
                if ("1".equals(agreeStatus)) {
                    String status = UserInfoStore.Holder.INSTANCE.preferences.getString(
                            "caragreeonstatus", "true"
                    );
                    int intstatus = UserInfoStore.Holder.INSTANCE.preferences.getInt(
                            "bankCardState", 0
                    );
                    if ("false".equals(status) && 1 == intstatus) {
                        //未签署，跳转到签署转包协议页面
                        AndroidUtils.showToast("请签署委托收款协议！");
                        if (leaderAgreeBean == null) {
                            // Not loaded yet or the request failed; fetch it again and wait for
                            // the next click.
                            loadLeaderAgreement();
                            return;
                        }
                        // The bank name is cut at the first "·", so "Some Bank·Branch" gives "Some
                        // Bank". A name without it, or an empty result, is passed on unchanged.
                        String bankCaidard = BankCardUtils.getBankName(leaderAgreeBean.getBankCardIdcard());
                        String bankCardName = bankCaidard;
                        if (!TextUtils.isEmpty(bankCaidard)) {
                            if (bankCaidard.contains("·")) {
                                bankCardName = bankCaidard.split("·")[0];
                            } else {
                                bankCardName = bankCaidard;
                            }
                        }
                        // Extras passed to LeaderAgreeActivity: agreement content, card holder,
                        // card number, the shortened bank name and "which" set to "1". The tap
                        // then returns without opening the details.
                        Bundle bundle = new Bundle();
                        bundle.putString("web", leaderAgreeBean.getContent());
                        bundle.putString("name", leaderAgreeBean.getBankCardUserName());
                        bundle.putString("accountNumber", leaderAgreeBean.getBankCardIdcard());
                        bundle.putString("bankCardName", bankCardName);
                        bundle.putString("which", "1");
                        openActivity(LeaderAgreeActivity.class, bundle);
                        return;
                    }
                }
                // position indexes the adapter's full data list, whose entries are GoodsInfo.
                GoodsInfo goodsInfo = (GoodsInfo) adapter.getAllData().get(position);
                GoodsRouter.Holder.instance.navigator.openGoodsDetail(getContext(), goodsInfo);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Only the phone icon is handled; taps on other child views do nothing.
                if (view.getId() == R.id.item_goods_list_phoneImageView) {
                    GoodsInfo goodsInfo = (GoodsInfo) adapter.getAllData().get(position);
                    /* 打开电话，保存电话记录 */
                    String toName = goodsInfo.deliverusername;
                    String phone = goodsInfo.placetel;
                    String billnNo = goodsInfo.billno;
                    SavePhoneBean bean = new SavePhoneBean();
                    bean.billno = billnNo;
                    bean.dispatchno = "";
                    // Location values are turned into text with + "", so a null value becomes the
                    // text "null"; dispatchno is always empty here.
                    bean.lat = MainActivity.currentLatitude + "";
                    bean.location = MainActivity.address + "";
                    bean.lon = MainActivity.currentLongitude + "";
                    bean.phone = phone;
                    bean.toName = toName;
                    // 联系人名称缺失或少于 9 个字符时保存通话记录
                    if (toName == null || 9 > toName.length())
                        new PhoneRequest().save(
                                GoodsFragment.this.getContext(), bean,
                                true,
                                GoodsFragment.this.bindToLifecycle(),
                                new ResponseIgnoreCallback(GoodsFragment.this)
                        );

                    /* 打电话接口 */
                    String telPhone = goodsInfo.placetel;
                    // The call record is saved before this check, so an empty number still sends
                    // the record but starts no dial intent. A contact name of 10 characters fails
                    // the 9 > length test and skips the save.
                    if (TextUtils.isEmpty(telPhone)) {
                        AndroidUtils.showToast("未获取到联系电话");
                    } else {
                        startActivity(GsonUtil.getCallIntent(telPhone));
                    }
                }
            }
        });
    }

    //获取商户信息
    public final void loadMerchantInfo() {
        // The fetch runs under the fragment's lifecycle binding; a failed request is ignored and
        // leaves merchantId as it was.
        PagedRequest merchantRequest = new PagedRequest();
        merchantRequest.fetch(getActivity(), true, bindToLifecycle(), new ApiCallback() {

            @Override
            public void onSuccess(Object object) {
                CommonResponse response = (CommonResponse) object;
                BusinessMerchantInfo merchantInfo = null;
                if (response.getCode() == 20000) {
                    // The data is serialised back to JSON and parsed as BusinessMerchantInfo, so a
                    // map-shaped payload becomes the typed object.
                    merchantInfo = new Gson().fromJson(new Gson().toJson(response.getData()), BusinessMerchantInfo.class);
                }
                if (merchantInfo != null) {
                    merchantId = merchantInfo.merchantId;
                } else {
                    // Reached on any code other than 20000 and on null data, since Gson writes
                    // null as "null" and parses that back to null; the hook is empty but
                    // subclasses may override it.
                    onMerchantMissing();
                }
            }

            @Override
            public void onError(ApiError error) {

            }
        });
    }

    // 未获取到商户信息时不做处理
    public void onMerchantMissing() {
    }

    //获取委托收款协议
    public final void loadLeaderAgreement() {
        Map<String, String> params = new HashMap<>();
        presenter.fetch(getActivity(), params, true, true, bindToLifecycle(), new ApiCallback() {

            @Override
            public void onSuccess(Object object) {
                CommonResponse response = (CommonResponse) object;
                if (response.getCode() == 20000) {
                    // On code 20000 the bean is replaced even by null, which clears an earlier
                    // agreement; other codes keep the old bean without a message.
                    leaderAgreeBean = (LeaderAgreeBean) response.getData();
                    if (leaderAgreeBean == null) {
                        AndroidUtils.showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                // Errors only show a toast and keep leaderAgreeBean unchanged.
                AndroidUtils.showToast(error.message);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return new ListPresenter(getContext());
    }

    @Override
    public void showDictionaryItems(int dictionaryType, List<DictionaryInfo> items) {

    }

    @Override
    public void loadPage(final int pageNo, final boolean isRefresh) {
        // Recreated when loadPage runs before initParams.
        if (presenter == null) {
            presenter = new QueryRequest();
        }
        presenter.fetch(getContext(), false, true, bindToLifecycle(), new UserInfoCallback(this));

        agreeStatus = UserInfoStore.Holder.INSTANCE.getCarrierStatus();
        if ("1".equals(agreeStatus)) {
            loadMerchantInfo();
            //获取转包-收款协议
            loadLeaderAgreement();
        }
        Map<String, String> mapParam = new HashMap<>();
        // Each request asks for 10 rows with offset "1"; page carries pageNo as text, so pageNo 3
        // sends "3".
        mapParam.put("limit", "10");
        mapParam.put("offset", "1");
        mapParam.put("page", pageNo + "");

        mapParam.put("order", "desc");
        mapParam.put("sort", sortField);
        mapParam.put("delivercity", this.deliverCity);
        mapParam.put("delivercounty", this.deliverCounty);
        mapParam.put("deliverprovince", this.deliverProvince);
        mapParam.put("destinationcity", this.destinationCity);
        mapParam.put("destinationcounty", this.destinationCounty);
        mapParam.put("destinationprovince", this.destinationProvince);
        mapParam.put("maxweight", this.maxWeight);
        mapParam.put("minweight", this.minWeight);
        mapParam.put("goodstype", this.goodsType);
        mapParam.put("beginlendtime", this.beginLendTime);
        mapParam.put("endlendtime", this.endLendTime);
        mapParam.put("isfollow", this.isFollow);
        try {
            // orderByDestinationCity is added only when MainActivity.city is non-empty; an
            // exception here is logged and the request still goes out.
            if (MainActivity.city != null && !TextUtils.isEmpty(MainActivity.city)) {
                mapParam.put("orderByDestinationCity", MainActivity.city);
            }
        } catch (Exception e) {
            Log.i("jun", e.toString());
        }
        // The cast holds because createPresenter returns a ListPresenter; its list request is
        // created on first use and reused after that.
        ListPresenter listPresenter = (ListPresenter) super.presenter;
        if (listPresenter.listRequest == null) {
            listPresenter.listRequest = new PhoneRequest();
        }
        // isRefresh is passed through, and the result goes to a GoodsListCallback built on the
        // presenter.
        listPresenter.listRequest.fetchWebsiteSourceList(listPresenter.context, mapParam, isRefresh,
                listPresenter.view.bindToLifecycle(), new GoodsListCallback(listPresenter));

    }

}
