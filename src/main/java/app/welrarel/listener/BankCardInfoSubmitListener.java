package app.welrarel.listener;

import android.text.TextUtils;

import com.lanbefen.welrarel.mvp.ui.activity.BankCardInfoActivity;

import java.util.HashMap;

import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.common.RequestHelper;
import app.net.RetrofitManager;
import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

/**
 * 银行卡信息界面——确认按钮回调
 */
public class BankCardInfoSubmitListener implements h_2.i_2 {
    public final BankCardInfoActivity activity;

    public BankCardInfoSubmitListener(BankCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h_2 alertDialog, b btn) {
        // TextUtils.isEmpty rejects both null and "". Either check stops here with a toast, before
        // any request is built.
        if (TextUtils.isEmpty(activity.merchantId)) {
            AndroidUtils.showToast("商户号不存在");
            return;
        }
        if (TextUtils.isEmpty(activity.createBy)) {
            AndroidUtils.showToast("银行卡信息有误");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // createBy is sent as the "userId" parameter, which is why it must be non-empty above.
        params.put("userId", activity.createBy);

        RequestHelper presenter = activity.presenter;
        g.r.a.b loadingDialog = activity.getLoadingDialog();
        BankCardInfoResponseCallback callback = new BankCardInfoResponseCallback(activity);
        // Sends deleteBankCard with that user id. BankCardInfoResponseCallback finishes the
        // activity only when the server returns code 20000.
        presenter.request(activity, RetrofitManager.getInstance().retrofit.create(ApiService.class).deleteBankCard(params), callback, loadingDialog, true, true);
    }
}
