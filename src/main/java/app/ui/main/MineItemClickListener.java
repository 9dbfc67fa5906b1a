package app.ui.main;

import android.os.Bundle;

import app.android.util.AndroidUtils;
import app.prefs.UserInfoStore;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.SettingItemInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import g.s.c.p.e.a.h_2;
import j.d.a.f.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Handles taps on the settings list according to the item type.
 */
public class MineItemClickListener implements d_2 {

    public final MineFragment fragment;

    public MineItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position) {
        // Items that are not SettingItemInfo are ignored.
        Object item = ((ArrayList) fragment.settingItemAdapter.getData()).get(position);
        if (item instanceof SettingItemInfo) {
            SettingItemInfo settingItemInfo = (SettingItemInfo) item;

            if (settingItemInfo.type == 1) {
                // Single-choice dialog listing the selectable base addresses
                h_2.a_2 builder = new h_2.a_2(fragment.getContext());
                builder.b_3 = "切换地址";
                CharSequence[] textArray = builder.a.getResources().getTextArray(R.array.array_base_url);
                builder.l = new ArrayList<>();
                Collections.addAll(builder.l, textArray);
                builder.O = -1;
                builder.D = null;
                builder.F = new BaseUrlSelectListener(fragment);
                builder.G = null;
                builder.a();
            } else if (settingItemInfo.type == 2) {
                // Without a target class only a toast is shown.
                if (settingItemInfo.pClass == null) {
                    AndroidUtils.showToast("获取司机支付类型信息出错");
                } else {
                    // driverVerify 0 stops here with a toast and opens nothing.
                    if (fragment.userInfo.driverVerify == 0) {
                        AndroidUtils.showToast("请先完成身份证照片的上传");
                        return;
                    }

                    // Only carrier status "1" takes the agreement check path.
                    fragment.userId = UserInfoStore.Holder.INSTANCE.getCarrierStatus();
                    if ("1".equals(fragment.userId)) {
                        String checkStatus =
                                UserInfoStore.Holder.INSTANCE.preferences.getString("caragreeonstatus", "true");
                        int bankId = UserInfoStore.Holder.INSTANCE.preferences.getInt("bankCardState", 0);

                        // Only caragreeonstatus "false" together with bankCardState 1 fetches the
                        // leader agreement; its reply opens LeaderAgreeActivity instead of pClass.
                        if ("false".equals(checkStatus) && 1 == bankId) {
                            HashMap map = new HashMap<>();
                            fragment.minePresenter.leaderAgree(fragment.getActivity(), map, true, true,
                                    fragment.getLoadingDialog(), new LeaderAgreeResponseListener(fragment));
                        } else {
                            fragment.openPage(settingItemInfo.pClass);
                        }
                    } else {
                        fragment.openPage(settingItemInfo.pClass);
                    }
                }
            } else {
                // All other types receive the current userInfo.
                Bundle bundle = new Bundle();
                bundle.putParcelable("userInfo", fragment.userInfo);
                fragment.openPage(settingItemInfo.pClass, bundle);

            }
        }
    }
}
