/*
 * Handles the reply to the agreement fetch started from the settings list. On code 20000 with a
 * body, it keeps the agreement on the fragment, reads the bank name from the card number and opens
 * LeaderAgreeActivity with the content, holder name, card number, bank name and which set to "1".
 * A null body shows the server message. Other codes do nothing, and request errors show the error
 * message.
 */
package app.ui.main;

import android.os.Bundle;
import android.text.TextUtils;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.LeaderAgreeBean;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import app.android.util.AndroidUtils;
import app.common.base.util.BankCardUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class LeaderAgreeResponseListener implements ApiCallback {

    public final MineFragment fragment;

    public LeaderAgreeResponseListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        CommonResponse response = (CommonResponse) data;
        if (response.getCode() == 20000) {
            fragment.leaderAgreement = (LeaderAgreeBean) response.getData();
            if (fragment.leaderAgreement != null) {
                String bankName = BankCardUtils.getBankName(fragment.leaderAgreement.getBankCardIdcard());
                // Keep only the part before the separator dot
                if (!TextUtils.isEmpty(bankName) && bankName.contains("·")) {
                    // For example, "X·Y" becomes "X"; an empty name, or one without the dot, is
                    // kept as it is.
                    String[] bankCardArray = bankName.split("·");
                    bankName = bankCardArray[0];
                }

                Bundle bundle = new Bundle();
                bundle.putString("web", fragment.leaderAgreement.getContent());
                bundle.putString("name", fragment.leaderAgreement.getBankCardUserName());
                // accountNumber carries the card number, while bankCardName carries the bank's name
                // read from it.
                bundle.putString("accountNumber", fragment.leaderAgreement.getBankCardIdcard());
                bundle.putString("bankCardName", bankName);
                bundle.putString("which", "1");
                fragment.openActivity(LeaderAgreeActivity.class, bundle);
            } else {
                AndroidUtils.showToast(response.getMsg());
            }
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
