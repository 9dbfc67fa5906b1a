/*
 * Posts a driver's reply to an existing consultation. initView first lets the parent set up the
 * form, then reads the consultation id from the fragment arguments. commit checks the id and the
 * typed text, builds a ConsultInfo that wraps a ConsultBackInfo feedback marker, and sends it
 * through the presenter that the parent created. Pictures uploaded by the parent form are joined
 * into the same request.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.consult;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultBackInfo;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;

import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.order.callback.consult.ConsultBackCallback;
import app.prefs.UserInfoStore;
import app.media.helper.image.util.ImageUtils;

/**
 * 问题反馈（回复）
 *
 */

public class ConsultBackFragment extends ConsultFragment {

    public String consultId;

    @Override
    public void initView() {
        super.initView();

        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            // consultId stays null when the arguments are missing or empty, and commit then stops
            // with a toast instead of sending anything.
            consultId = bundle.getString("id");
        }
    }

    @Override
    @OnClick
    public void commit() {
        // The id check runs before the text check, so a missing id is reported even when the text
        // is also empty.
        if (TextUtils.isEmpty(consultId)) {
            AndroidUtils.showToast("\u83b7\u53d6\u54a8\u8be2\u4fe1\u606f\u5931\u8d25");
            return;
        }
        ConsultInfo consultInfo = new ConsultInfo();
        ConsultBackInfo backInfo = new ConsultBackInfo();
        // Marks the feedback as a new reply (isnew 1, closed 0) to the consultation named by
        // consultId, not a closing action.
        backInfo.isnew = 1;
        backInfo.closed = 0;
        backInfo.id = consultId;
        consultInfo.feedback = backInfo;
        consultInfo.driverid = UserInfoStore.Holder.INSTANCE.getDriverId();

        String content = mSuggestEditText.getContentText();
        if (TextUtils.isEmpty(content)) {
            // The tip is read through ImageUtils' static context and is toasted only if it is
            // non-empty; the request is skipped either way.
            String tip = ImageUtils.context.getResources().getString(R.string.tip_empty_input_consult);
            if (!TextUtils.isEmpty(tip)) {
                ToastUtils.show(tip);
            }
            return;
        }

        consultInfo.content = content;
        // pictures is the parent's list of upload results, and an empty list is still passed to
        // join.
        consultInfo.picture = ImageUtils.join(pictures);

        AndroidUtils.logLongInfo("", consultInfo.toString());

        // The two trailing true flags go to the presenter unchanged, and ConsultBackCallback
        // receives the response along with this fragment.
        presenter.request(getContext(),
                RetrofitManager.getInstance().retrofit.create(ApiService.class).feedBackPostDetail(consultInfo),
                new ConsultBackCallback(this), bindToLifecycle(), true, true);
    }
}
