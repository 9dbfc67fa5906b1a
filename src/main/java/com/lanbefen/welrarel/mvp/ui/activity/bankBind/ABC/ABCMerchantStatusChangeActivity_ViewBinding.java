/*
 * Wires the unsign screen: one click handler builds and shows the status picker, and the other
 * validates the selection and starts the balance check. The picker is built on the first click,
 * holds a single option, and is kept on the activity for reuse. Commit sends only SubAccQuery. The
 * status update itself is sent later from the activity's saveCredentials, after the balance reply
 * arrives.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;

import app.ui.base.RequestHelper;
import app.ui.dialog.SelectDialog;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.driver.presenter.BalanceCallback;
import app.driver.presenter.MerchantPresenter;
import app.driver.core.mvp.ui.listener.bank.abc.MerchantStatusChangeCallback;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ABCMerchantStatusChangeActivity_ViewBinding implements Unbinder {
    public ABCMerchantStatusChangeActivity target;

    public View viewSelectStatus;
    public View viewCommit;

    public ABCMerchantStatusChangeActivity_ViewBinding(final ABCMerchantStatusChangeActivity target, View source) {
        this.target = target;

        View view;
        // The same view is both the bound field and the click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.activity_merchant_status_change_statusSettingItemView, "field 'mStatusSettingItemView' and method 'selectStatus'");
        target.mStatusSettingItemView = Utils.castView(view, R.id.activity_merchant_status_change_statusSettingItemView, "field 'mStatusSettingItemView'", SettingItemView.class);
        viewSelectStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The first click builds the dialog and its callback; later clicks only show the
                // stored instance.
                if (target.statusDialog == null) {
                    SelectDialog statusDialog = new SelectDialog<>(target);
                    target.statusDialog = statusDialog;
                    statusDialog.title = "商户状态";

                    List<DictionaryInfo> items = new ArrayList<>();
                    // The list holds a single entry, so the picker offers exactly one choice.
                    DictionaryInfo terminationInfo = new DictionaryInfo();
                    terminationInfo.name = "解约";
                    terminationInfo.num = "4";
                    items.add(terminationInfo);
                    // Clearing first keeps the list to this single entry, whatever the dialog held
                    // after construction.
                    statusDialog.items.clear();
                    statusDialog.items.addAll(items);
                    target.statusDialog.show();
                    // The callback is attached after the first show and stays on the reused dialog
                    // for later opens.
                    target.statusDialog.statusChangeCallback = new MerchantStatusChangeCallback(target);
                } else
                    target.statusDialog.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_merchant_status_change_commitButton, "method 'commit'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both guards show a toast and return before any request is made, checking the
                // selection first and the merchant id second.
                if (TextUtils.isEmpty(target.updateFlag)) {
                    AndroidUtils.showToast("请选择需要变更的状态");
                    return;
                }
                if (TextUtils.isEmpty(target.merchantId)) {
                    AndroidUtils.showToast("未获取到二级商户号信息");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                // The balance query needs only the merchant id; updateFlag is sent later by the
                // status update.
                params.put("SubMerId", target.merchantId);

                MerchantPresenter merchantPresenter = (MerchantPresenter) target.presenter;
                RequestHelper requestHelper = merchantPresenter.model;
                Context context = merchantPresenter.context;
                ObservableTransformer lifecycle = merchantPresenter.view.bindToLifecycle();
                BalanceCallback callback = new BalanceCallback(merchantPresenter);
                // Unlike the other requests in these screens, this call passes the raw map to
                // SubAccQuery without buildBody.
                requestHelper.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).SubAccQuery(params), callback, lifecycle, true, true);
            }
        });
    }

    @Override
    public void unbind() {
        ABCMerchantStatusChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusSettingItemView = null;

        viewSelectStatus.setOnClickListener(null);
        viewSelectStatus = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
