/*
 * Wires the bank-card edit screen's views into ChangeBankCardActivity and sends the edited card
 * when the confirm view is tapped. The constructor looks up the name, number, branch and extra
 * input views plus the confirm view from the inflated layout, then attaches a debounced click
 * listener to the confirm view. On a click the listener packs the typed card number, branch and
 * holder name, together with the activity's contactLine and bankCardId, into a ChangeBankCardBean.
 * It sends that bean as an updateBankCardByUserId call through the activity's presenter, and
 * ChangeBankCardResultCallback handles the reply.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.bean.ChangeBankCardBean;

import app.api.ApiService;
import app.welrarel.listener.ChangeBankCardResultCallback;
import app.net.RetrofitManager;

public class ChangeBankCardActivity_ViewBinding implements Unbinder {
    public ChangeBankCardActivity target;

    /**
     * Held so unbind can remove the click listener from the same view instance it was attached to.
     */
    public View trueView;

    public ChangeBankCardActivity_ViewBinding(final ChangeBankCardActivity target, View source) {
        this.target = target;

        target.tv_name_text = Utils.findRequiredViewAsType(source, R.id.tv_name_text, "field 'tv_name_text'", TextView.class);
        target.tv_num_text = Utils.findRequiredViewAsType(source, R.id.tv_num_text, "field 'tv_num_text'", EditText.class);
        target.tv_bank_name_text = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_text, "field 'tv_bank_name_text'", EditText.class);
        target.tv_mingxi_text = Utils.findRequiredViewAsType(source, R.id.tv_mingxi_text, "field 'tv_mingxi_text'", EditText.class);

        // Looked up once and then cast, so one view instance serves both as the activity's tv_true
        // field and as the listener host.
        View view = Utils.findRequiredView(source, R.id.tv_true, "field 'tv_true' and method 'addBankCard'");
        target.tv_true = Utils.castView(view, R.id.tv_true, "field 'tv_true'", TextView.class);

        trueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Fields are read at click time, not at bind time, so the request carries the
                // latest typed text. contactLine, bankCardId and presenter must already be set on
                // the activity before the first tap.
                ChangeBankCardActivity activity = target;
                String cardNo = activity.tv_num_text.getText().toString();
                String branchName = activity.tv_bank_name_text.getText().toString();
                activity.tv_mingxi_text.getText().toString();
                String certName = activity.tv_name_text.getText().toString();
                ChangeBankCardBean bean = new ChangeBankCardBean();
                bean.setBankCardNo(cardNo);
                bean.setBranchName(branchName);
                bean.setBankCertName(certName);
                bean.setContactLine(activity.contactLine);
                bean.setId(activity.bankCardId);
                activity.presenter.request(activity, RetrofitManager.getInstance().retrofit.create(ApiService.class).updateBankCardByUserId(bean), new ChangeBankCardResultCallback(activity), activity.bindToLifecycle(), true, true);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeBankCardActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_name_text = null;
        target.tv_num_text = null;
        target.tv_bank_name_text = null;
        target.tv_mingxi_text = null;

        trueView.setOnClickListener(null);
        trueView = null;
    }
}
