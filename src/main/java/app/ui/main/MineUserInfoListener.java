/*
 * Fills the profile screen from a loaded UserInfo. It stops the refresh spinner, keeps the info on
 * the fragment, saves carrier, agreement and bank card state to the store, and writes the name,
 * phone, vehiclenum and capital figures into their views. It may reload the avatar, picks the
 * merchant router from belongbank and runs the update check. It then sets the first settings row
 * and the two verification badges from status codes. Both callbacks return early when the
 * fragment's view is gone.
 */
package app.ui.main;

import android.text.TextUtils;

import app.account.UserInfoLoader;
import app.merchant.route.MerchantNavigator;
import app.merchant.route.business.BusinessMerchantRouter;
import app.merchant.route.gm.GmMerchantRouter;
import app.net.RetrofitManager;
import app.prefs.UserInfoStore;
import app.driver.core.mvp.ui.listener.bank.gm.VersionChecker;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.SettingItemInfo;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.CapitalInfo;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.ProfileInfo;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.ui.activity.BankCardInfoActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm.GMMerchantInActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.ArrayList;

public class MineUserInfoListener implements UserInfoLoader.UserInfoCallback {

    public final MineFragment fragment;

    public MineUserInfoListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserInfo info) {
        if (fragment.getView() == null) {
            return;
        }
        // Only a present layout that is spinning is touched, so loads that did not start from a
        // pull leave it as it is.
        if (fragment.mSwipeRefreshLayout != null && fragment.mSwipeRefreshLayout.isRefreshing()) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }

        // Kept on the fragment because MineItemClickListener reads driverVerify from it and
        // parcels it for other pages.
        fragment.userInfo = info;

        // MineItemClickListener reads the carrier status back through getCarrierStatus when a type
        // 2 row is tapped.
        UserInfoStore.Holder.INSTANCE.setCarrierStatus(info.carrierstatus);
        UserInfoStore.Holder.INSTANCE.setCaragreeonstatus(info.iscollectend);
        UserInfoStore.Holder.INSTANCE.setBankCardState(info.isPassed);

        ProfileInfo profileInfo = info.profile;
        if (profileInfo != null) {
            fragment.mNameTextView.setText(profileInfo.name);
            fragment.mVehicleTextView.setText(profileInfo.phone);
            // Load the avatar with the auth header, only when a reload is pending
            if (!TextUtils.isEmpty(profileInfo.avatar) && fragment.needsLoad) {
                // The avatar value is appended as it is to the stored picture address.
                String avatarUrl = RetrofitManager.getInstance().config.imgUrl + profileInfo.avatar;
                // Wrapping the URL in GlideUrl lets the image request carry the stored token as
                // its Authorization header.
                String token = UserInfoStore.Holder.INSTANCE.getToken();
                LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                headersBuilder.addHeader("Authorization", token);
                LazyHeaders headers = headersBuilder.build();
                GlideUrl glideUrl = new GlideUrl(avatarUrl, headers);
                RequestBuilder requestBuilder = Glide.with(fragment.getContext()).load(glideUrl).placeholder(R.mipmap.icon_image_loading);
                // HeadImageLoadListener clears needsLoad once the image is ready, so later results
                // skip this block until the next pull-to-refresh.
                requestBuilder.listener(new HeadImageLoadListener(fragment));
                requestBuilder.into(fragment.mHeadImageView);

            }
        }
        fragment.fragment_mine_distanceTextView.setText(info.vehiclenum);

        CapitalInfo driverCapital = info.driverCapital;
        // Without driverCapital, the three capital texts keep their previous values.
        if (driverCapital != null) {
            fragment.mReceivedTextView.setText(driverCapital.available);
            fragment.mUnPayedTextView.setText(driverCapital.freightprice);
            fragment.mUnSettledTextView.setText(driverCapital.recelveprice);
        }

        // Pick the merchant router by the bank the driver belongs to
        if (!TextUtils.isEmpty(info.belongbank) && info.belongbank.equals("1")) {
            // belongbank "1" picks BusinessMerchantRouter and "2" picks GmMerchantRouter; any
            // other or empty value keeps the router set before.
            MerchantNavigator.Holder.INSTANCE.router = new BusinessMerchantRouter();
        } else if (!TextUtils.isEmpty(info.belongbank) && info.belongbank.equals("2")) {
            MerchantNavigator.Holder.INSTANCE.router = new GmMerchantRouter();
        }

        VersionChecker.checkForUpdate(fragment.getActivity());

        fragment.mAuthStatusView.updateStatus(info);
        fragment.mAuthStatusView.setAuthStatus(info);

        UserInfoStore.Holder.INSTANCE.preferences.getBoolean("authStatus", false);

        // Row 0 is treated as the bank card row, so the adapter must already hold a
        // SettingItemInfo there or the get or cast fails.
        SettingItemInfo itemInfo = (SettingItemInfo) ((ArrayList) fragment.settingItemAdapter.getAllData()).get(0);
        //设置跳转页面class
        if (info.isPassed == 1) {
            itemInfo.subContent = "已绑定";
            itemInfo.contentTextColorId = R.color.colorBlueLight;
            itemInfo.pClass = BankCardInfoActivity.class;
        } else if (info.isPassed == 0) {
            itemInfo.subContent = "未绑定";
            itemInfo.contentTextColorId = R.color.colorTextGray;
            itemInfo.pClass = GMMerchantInActivity.class;
        } else if (info.isPassed == 3) {
            itemInfo.subContent = "审核中";
            itemInfo.contentTextColorId = R.color.colorOrange;
            itemInfo.pClass = GMMerchantInActivity.class;
        } else if (info.isPassed == 2) {
            itemInfo.subContent = "绑定失败";
            itemInfo.contentTextColorId = R.color.colorRed;
            itemInfo.pClass = GMMerchantInActivity.class;
        }
        // isPassed 1 targets BankCardInfoActivity; 0, 3 and 2 target GMMerchantInActivity with
        // their own label and colour; any other value leaves the row unchanged. Only row 0 is
        // redrawn.
        fragment.settingItemAdapter.notifyItemChanged(0);

        //设置司机身份证认证状态
        if (info.driverVerify == 1) {
            // With driverVerify 1, the icon follows driverstatus: 1 and 3 have their own icons and
            // any other status shows the off icon. driverVerify 0, 2 and 3 map straight to icons,
            // and any other value keeps the old badge.
            if (info.driverstatus == 1) {
                fragment.mDriverVerifyStatusImageView.setBackgroundResource(R.mipmap.icon_verify_status);
            } else if (info.driverstatus == 3) {
                fragment.mDriverVerifyStatusImageView.setBackgroundResource(R.mipmap.icon_refuse_guoqi);
            } else {
                fragment.mDriverVerifyStatusImageView.setBackgroundResource(R.mipmap.icon_off_status);
            }
        } else if (info.driverVerify == 0) {
            fragment.mDriverVerifyStatusImageView.setBackgroundResource(R.mipmap.icon_un_verify_status);
        } else if (info.driverVerify == 2) {
            fragment.mDriverVerifyStatusImageView.setBackgroundResource(R.mipmap.icon_audit_status);
        } else if (info.driverVerify == 3) {
            fragment.mDriverVerifyStatusImageView.setBackgroundResource(R.mipmap.icon_refuse_status);
        }

        //设置司机车辆认证状态
        if (info.driverCarVerify == 1) {
            // The vehicle badge uses the same mapping, with driverCarVerify and driverCarstatus in
            // place of the driver fields.
            if (info.driverCarstatus == 1) {
                fragment.mVehicleVerifyStatusImageView.setBackgroundResource(R.mipmap.icon_verify_status);
            } else if (info.driverCarstatus == 3) {
                fragment.mVehicleVerifyStatusImageView.setBackgroundResource(R.mipmap.icon_refuse_guoqi);
            } else {
                fragment.mVehicleVerifyStatusImageView.setBackgroundResource(R.mipmap.icon_off_status);
            }
        } else if (info.driverCarVerify == 0) {
            fragment.mVehicleVerifyStatusImageView.setBackgroundResource(R.mipmap.icon_un_verify_status);
        } else if (info.driverCarVerify == 2) {
            fragment.mVehicleVerifyStatusImageView.setBackgroundResource(R.mipmap.icon_audit_status);
        } else if (info.driverCarVerify == 3) {
            fragment.mVehicleVerifyStatusImageView.setBackgroundResource(R.mipmap.icon_refuse_status);
        }
    }

    @Override
    public void onFailure() {
        if (fragment.getView() == null) {
            return;
        }
        // A failed load only stops the spinner, so the views keep the values from the last
        // successful load.
        if (fragment.mSwipeRefreshLayout != null && fragment.mSwipeRefreshLayout.isRefreshing()) {
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
