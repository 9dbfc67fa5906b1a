/*
 * Builds the "mine" tab for a logged-in driver. initView sets up an image-picker config, shows the
 * stored phone number masked, and fills a vertical list of menu entries; row clicks go to
 * MineItemClickListener and pull-to-refresh goes to MineRefreshListener. Each time the tab becomes
 * visible, lazyLoadData reloads the user info into MineUserInfoListener and reports to the host
 * activity when onCreate found it implements LoadCallback. Changing the avatar uses two static
 * helpers: uploadPicture sends the image file with module "user" to AvatarUploadListener, and
 * updateAvatar sends an avatarId with AvatarUploadCallback. Requests go through the QueryRequest
 * in minePresenter, because no MVP presenter is created.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fgs.common.entity.UploadPictureInfo;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.LeaderAgreeBean;
import com.lanbefen.welrarel.mvp.model.enty.LineInfo;
import com.lanbefen.welrarel.mvp.model.enty.SettingItemInfo;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.ui.activity.AboutActivity;
import com.lanbefen.welrarel.mvp.ui.activity.CertificateDuratActivity;
import com.lanbefen.welrarel.mvp.ui.activity.CustomerServiceActivity;
import com.lanbefen.welrarel.mvp.ui.activity.FeedBackActivity;
import com.lanbefen.welrarel.mvp.ui.activity.FollowListActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LegalNoticeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MessageActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MyEvaluationActivity;
import com.lanbefen.welrarel.mvp.ui.activity.UnsubscribeActivity;
import com.lanbefen.welrarel.widget.AuthStatusView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.net.RetrofitManager;
import app.picture.ui.MediaPickerHelper;
import app.upload.PictureUploader;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.mvp.base.BaseMvpFragment;
import app.ui.callback.LoadCallback;
import app.account.UserInfoLoader;
import app.network.request.QueryRequest;
import app.adapter.SettingListAdapter;
import app.ui.main.AvatarUploadCallback;
import app.ui.main.AvatarUploadListener;
import app.ui.main.MineItemClickListener;
import app.ui.main.MineRefreshListener;
import app.ui.main.MineUserInfoListener;
import app.prefs.UserInfoStore;

import org.yczbj.ycrefreshviewlib.item.RecycleViewItemLine;

import java.util.ArrayList;
import java.util.HashMap;

public class MineFragment extends BaseMvpFragment {

    @BindView(R.id.fragment_mine_swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.fragment_mine_nameTextView)
    public TextView mNameTextView;

    @BindView(R.id.fragment_mine_headImageView)
    public RadiusImageView mHeadImageView;

    @BindView(R.id.fragment_mine_vehicleTextView)
    public TextView mVehicleTextView;

    @BindView(R.id.layout_driver_info_driverVerifyStatusImageView)
    public ImageView mDriverVerifyStatusImageView;

    @BindView(R.id.layout_driver_info_vehicleVerifyStatusImageView)
    public ImageView mVehicleVerifyStatusImageView;

    @BindView(R.id.layout_driver_info_authStatusView)
    public AuthStatusView mAuthStatusView;

    @BindView(R.id.fragment_mine_distanceTextView)
    public TextView fragment_mine_distanceTextView;

    @BindView(R.id.layout_capital_receivedTextView)
    public TextView mReceivedTextView;

    @BindView(R.id.layout_capital_unPayedTextView)
    public TextView mUnPayedTextView;

    @BindView(R.id.layout_capital_unSettledTextView)
    public TextView mUnSettledTextView;

    @BindView(R.id.fragment_mine_phoneTextView)
    public TextView mPhoneTextView;

    @BindView(R.id.fragment_mine_settingItemViewRecyclerView)
    public RecyclerView mSettingItemViewRecyclerView;

    /**
     * Filled once in initView with SettingItemInfo entries plus one LineInfo separator, so row
     * positions count the separator too.
     */
    public SettingListAdapter settingItemAdapter;

    public boolean needsLoad = true;

    /**
     * Read by the vehicle-verify click in MineFragment_ViewBinding; while it is null that click
     * opens vehicle verification.
     */
    public UserInfo userInfo;

    /**
     * Created in initView, and updateAvatar sends its request through it, so updateAvatar must not
     * run before initView.
     */
    public QueryRequest minePresenter;

    public String userId;

    public LeaderAgreeBean leaderAgreement;

    /**
     * Picker settings built in initView with cropping on and a 1:1 aspect ratio, so a picked
     * avatar is cropped to a square.
     */
    public MediaPickerHelper refreshConfig;
    /**
     * Set in onCreate only when the host activity implements LoadCallback; it stays null
     * otherwise, and lazyLoadData then skips the callback.
     */
    public LoadCallback callbackHost;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Created here rather than at construction, so minePresenter and refreshConfig stay null
        // until the view is initialised.
        minePresenter = new QueryRequest();
        refreshConfig = new MediaPickerHelper();
        refreshConfig.enableCrop = true;
        refreshConfig.aspectRatioX = 1;
        refreshConfig.aspectRatioY = 1;

        // Mask the middle four digits of the phone number
        String phone = UserInfoStore.Holder.INSTANCE.getPhone();
        // The pattern matches three, four and four digits, so 13812345678 becomes 138****5678. A
        // string without eleven consecutive digits is left unchanged, and an empty or null phone
        // shows as an empty string.
        this.mVehicleTextView.setText(!TextUtils.isEmpty(phone)
                ? phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.mSettingItemViewRecyclerView.setLayoutManager(linearLayoutManager);
        // Draws a 1dp divider in colorLineGray between rows; dpToPx converts the width, and the
        // cast truncates it to whole pixels.
        RecycleViewItemLine itemDecoration = new RecycleViewItemLine(
                getContext(), 0, (int) AndroidUtils.dpToPx(1),
                getResources().getColor(R.color.colorLineGray));
        this.mSettingItemViewRecyclerView.addItemDecoration(itemDecoration);
        this.settingItemAdapter = new SettingListAdapter(getContext());
        // A raw list, because it mixes SettingItemInfo entries with a LineInfo separator; the
        // order added here is the order shown.
        ArrayList settingItemInfoList = new ArrayList<>();
        // Unlike the other entries, this one sets type 2 and no pClass, so it carries no target
        // activity of its own.
        SettingItemInfo bankCardItem = new SettingItemInfo();
        bankCardItem.title = "银行卡管理";
        bankCardItem.type = 2;
        bankCardItem.leftIconId = R.mipmap.icon_bank_card;
        settingItemInfoList.add(bankCardItem);
        // A separator entry placed after the bank-card row; it shifts the position of every later
        // row by one.
        settingItemInfoList.add(new LineInfo());
        SettingItemInfo customerServiceItem = new SettingItemInfo();
        customerServiceItem.title = "客户服务";
        customerServiceItem.leftIconId = R.mipmap.icon_customer_service;
        customerServiceItem.pClass = CustomerServiceActivity.class;
        settingItemInfoList.add(customerServiceItem);

        SettingItemInfo messageItem = new SettingItemInfo();
        messageItem.title = "消息通知";
        messageItem.leftIconId = R.mipmap.icon_system_notice;
        messageItem.pClass = MessageActivity.class;
        settingItemInfoList.add(messageItem);

        SettingItemInfo legalNoticeItem = new SettingItemInfo();
        legalNoticeItem.title = "法律公告";
        legalNoticeItem.leftIconId = R.mipmap.icon_legal_notice;
        legalNoticeItem.pClass = LegalNoticeActivity.class;
        settingItemInfoList.add(legalNoticeItem);

        SettingItemInfo evaluationItem = new SettingItemInfo();
        evaluationItem.title = "评价管理";
        evaluationItem.leftIconId = R.mipmap.icon_evaluation_management;
        evaluationItem.pClass = MyEvaluationActivity.class;
        settingItemInfoList.add(evaluationItem);
        SettingItemInfo feedbackItem = new SettingItemInfo();
        feedbackItem.title = "投诉建议";
        feedbackItem.leftIconId = R.mipmap.icon_feed_back;
        feedbackItem.pClass = FeedBackActivity.class;
        settingItemInfoList.add(feedbackItem);

        SettingItemInfo followedShipperItem = new SettingItemInfo();
        followedShipperItem.title = "已关注货主";
        followedShipperItem.leftIconId = R.mipmap.follow_true;
        followedShipperItem.pClass = FollowListActivity.class;
        settingItemInfoList.add(followedShipperItem);

        SettingItemInfo certificateValidityItem = new SettingItemInfo();
        certificateValidityItem.title = "证件有效期";
        certificateValidityItem.leftIconId = R.mipmap.zhengjian_time;
        certificateValidityItem.pClass = CertificateDuratActivity.class;
        settingItemInfoList.add(certificateValidityItem);
        SettingItemInfo aboutItem = new SettingItemInfo();
        aboutItem.title = "关于";
        aboutItem.leftIconId = R.mipmap.icon_about;
        aboutItem.pClass = AboutActivity.class;
        settingItemInfoList.add(aboutItem);
        SettingItemInfo unsubscribeItem = new SettingItemInfo();
        unsubscribeItem.title = "注销账户";
        unsubscribeItem.leftIconId = R.mipmap.icon_zhuxiao;
        unsubscribeItem.pClass = UnsubscribeActivity.class;
        settingItemInfoList.add(unsubscribeItem);
        // A filing-number row with leftIconId -1 instead of an icon resource; it still has
        // AboutActivity as its target.
        SettingItemInfo icpFilingItem = new SettingItemInfo();
        icpFilingItem.title = "备案号：津ICP备2023000527号-2A";
        icpFilingItem.leftIconId = -1;
        icpFilingItem.pClass = AboutActivity.class;
        settingItemInfoList.add(icpFilingItem);
        // The adapter is filled before it is attached to the RecyclerView, so the first layout
        // already shows every entry.
        this.settingItemAdapter.addAll(settingItemInfoList);
        this.mSettingItemViewRecyclerView.setAdapter(this.settingItemAdapter);
        // Both listeners are given the fragment itself, so they can reach its public fields and
        // static helpers.
        mSwipeRefreshLayout.setOnRefreshListener(new MineRefreshListener(this));
        settingItemAdapter.setOnItemClickListener(new MineItemClickListener(this));
    }

    /**
     * Runs each time the tab becomes visible. It does nothing unless the fragment is still visible
     * after super, then reloads user info and tells the host activity, if there is one.
     */
    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        if (!getUserVisibleHint()) {
            return;
        }
        // A new loader is made on every visible call; the loaded data goes to
        // MineUserInfoListener, which holds this fragment.
        new UserInfoLoader().loadUserInfo(
                getContext(), false, new MineUserInfoListener(this));
        if (callbackHost != null) {
            callbackHost.onLoaded(this);
        }
        AndroidUtils.logLongInfo("", "MineFragment onUserVisible");
    }

    /**
     * Static so that callbacks holding the fragment can call it. It sends only the avatarId to the
     * server; the result goes to AvatarUploadCallback bound to the fragment's lifecycle.
     */
    public static void updateAvatar(MineFragment fragment, String avatarId) {
        // The request body has a single entry, avatarId, and no check is made on the id before it
        // is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("avatarId", avatarId);
        // bindToLifecycle ties the request to the fragment's lifecycle. A fresh ApiService proxy
        // is created from the shared Retrofit instance on each call.
        fragment.minePresenter.request(
                fragment.getContext(),
                RetrofitManager.getInstance().retrofit.create(ApiService.class).updateavatar(params),
                new AvatarUploadCallback(fragment), fragment.bindToLifecycle(), true, true);
    }

    /**
     * Uploads the chosen image under the "user" module. AvatarUploadListener gets both the
     * fragment and the local path, so it can act for this fragment once the upload finishes.
     */
    public static void uploadPicture(MineFragment fragment, String picturePath) {
        UploadPictureInfo pictureInfo = new UploadPictureInfo();
        pictureInfo.pictureModule = "user";
        pictureInfo.picturePath = picturePath;

        AvatarUploadListener avatarUploadListener = new AvatarUploadListener(fragment, picturePath);
        PictureUploader uploader = new PictureUploader(avatarUploadListener);
        uploader.upload(fragment.getContext(), pictureInfo);
    }

    /**
     * Returns no MVP presenter; this fragment sends its requests through minePresenter (a
     * QueryRequest) instead.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Returns null like createPresenter, so there is no MVP view for a presenter to call back.
     */
    @Override
    public BaseView createViewImpl() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof LoadCallback){
            callbackHost = (LoadCallback) getActivity();
        }
    }
}
