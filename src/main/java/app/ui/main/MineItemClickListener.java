/*
 * Routes taps on the profile screen's settings list by the row's SettingItemInfo type. Type 1
 * opens a single-choice dialog of base addresses handled by BaseUrlSelectListener. Type 2 checks
 * the row's target page, the driver's verification and the stored carrier state, then either opens
 * the page or first fetches the agreement. Any other type opens the row's page with the current
 * user info in the bundle. A tapped row that is not a SettingItemInfo does nothing.
 */
package app.ui.main;

import android.os.Bundle;

import app.android.util.AndroidUtils;
import app.prefs.UserInfoStore;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.SettingItemInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import org.yczbj.ycrefreshviewlib.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MineItemClickListener implements OnItemClickListener {

    public final MineFragment fragment;

    public MineItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The adapter data is read as an ArrayList, and position must lie inside it or get throws.
        Object item = ((ArrayList) fragment.settingItemAdapter.getAllData()).get(position);
        if (item instanceof SettingItemInfo) {
            SettingItemInfo settingItemInfo = (SettingItemInfo) item;

            if (settingItemInfo.type == 1) {
                // Single-choice dialog listing the selectable base addresses
                MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getContext());
                builder.title("切换地址");
                CharSequence[] textArray = builder.getContext().getResources().getTextArray(R.array.array_base_url);
                builder.items(textArray);
                // -1 starts the dialog with no item selected.
                builder.itemsCallbackSingleChoice(-1, new BaseUrlSelectListener(fragment));

                builder.show();
            } else if (settingItemInfo.type == 2) {
                // A row without a target page only gets an error toast.
                if (settingItemInfo.pClass == null) {
                    AndroidUtils.showToast("获取司机支付类型信息出错");
                } else {
                    // fragment.userInfo must already be set by a user-info load here; a
                    // driverVerify of 0 stops the tap until the ID photos are uploaded.
                    if (fragment.userInfo.driverVerify == 0) {
                        AndroidUtils.showToast("请先完成身份证照片的上传");
                        return;
                    }

                    // userId is reused to hold the carrier status saved by MineUserInfoListener,
                    // and only "1" leads to the agreement check.
                    fragment.userId = UserInfoStore.Holder.INSTANCE.getCarrierStatus();
                    if ("1".equals(fragment.userId)) {
                        String checkStatus =
                                UserInfoStore.Holder.INSTANCE.preferences.getString("caragreeonstatus", "true");
                        int bankId = UserInfoStore.Holder.INSTANCE.preferences.getInt("bankCardState", 0);

                        // The fetch happens only when the stored flag reads "false" and the card
                        // state is 1. The defaults, "true" and 0, skip it, so a store without
                        // these values opens the target page directly.
                        if ("false".equals(checkStatus) && 1 == bankId) {
                            HashMap map = new HashMap<>();
                            fragment.minePresenter.fetch(fragment.getActivity(), map, true, true,
                                    fragment.bindToLifecycle(), new LeaderAgreeResponseListener(fragment));
                        } else {
                            fragment.openActivity(settingItemInfo.pClass);
                        }
                    } else {
                        fragment.openActivity(settingItemInfo.pClass);
                    }
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("userInfo", fragment.userInfo);
                fragment.openActivity(settingItemInfo.pClass, bundle);

            }
        }
    }
}
