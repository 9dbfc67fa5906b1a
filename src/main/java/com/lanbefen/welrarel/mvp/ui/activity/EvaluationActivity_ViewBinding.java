/*
 * Binds the evaluation screen's views into EvaluationActivity and wires the commit button to build
 * and submit the evaluation. The click handler first checks the text against the chosen rating. It
 * then fills evaluationInfo from the text, pictureIds, the stored driver id and the selected tags,
 * and sends it through the presenter's model, with EvaluationSubmitCallback handling the reply.
 * unbind clears the view fields and the commit listener, and it may run only once.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;
import com.lanbefen.welrarel.mvp.model.enty.evaluation.EvaluationDetailInfo;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import app.ui.base.RequestHelper;
import app.select.MultiSelectAdapter;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.driver.presenter.EvaluationSubmitCallback;
import app.driver.presenter.EvaluationPresenter;
import app.prefs.UserInfoStore;

import app.media.helper.image.util.ImageUtils;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class EvaluationActivity_ViewBinding implements Unbinder {
    public EvaluationActivity target;

    /**
     * Kept only so unbind can detach its listener; the commit button is not a field of the
     * activity.
     */
    public View viewCommit;

    public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
        this.target = target;

        View view;
        target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.layout_evaluation_list_numberTextView, "field 'mNumberTextView'", TextView.class);
        target.mStartPlaceTextView = Utils.findRequiredViewAsType(source, R.id.layout_evaluation_list_startTextView, "field 'mStartPlaceTextView'", TextView.class);
        target.mEndPlaceTextView = Utils.findRequiredViewAsType(source, R.id.layout_evaluation_list_endTextView, "field 'mEndPlaceTextView'", TextView.class);
        target.mGoodsTypeTextView = Utils.findRequiredViewAsType(source, R.id.layout_evaluation_list_goodsTypeTextView, "field 'mGoodsTypeTextView'", TextView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.activity_evaluation_evaluationTypeRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mPositiveEvaluationRadioButton = Utils.findRequiredViewAsType(source, R.id.activity_evaluation_positiveEvaluationRadioGroup, "field 'mPositiveEvaluationRadioButton'", RadioButton.class);
        target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.activity_evaluation_evaluationContentEditText, "field 'mContentEditText'", MultiLineEditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_evaluation_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_evaluation_typeRecyclerView, "field 'mTypeRecyclerView'", RecyclerView.class);
        // The commit button has no field on the activity, so only the lookup is done and no cast.
        view = Utils.findRequiredView(source, R.id.activity_evaluation_commitButton, "method 'commit'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String content = target.mContentEditText.getContentText();
                // Only the positive rating (isstate 1) may be sent without text; e.g. isstate 2
                // with empty text shows a toast and sends nothing.
                if(target.evaluationInfo.isstate != 1 && TextUtils.isEmpty(content)){   //!=1需要输入评价内容
                    AndroidUtils.showToast("中评或差评需要填写评价内容");
                } else{
                    if(TextUtils.isEmpty(content)){
                        // An empty positive review is sent with a fixed placeholder text instead
                        // of an empty string.
                        target.evaluationInfo.evaluatecontent = "此用户未填写评价内容";
                    } else {
                        target.evaluationInfo.evaluatecontent = content;
                    }
                    // All ids in pictureIds are joined into the single string stored as
                    // evaluateimg.
                    String picturesJson = ImageUtils.join(target.pictureIds);
                    target.evaluationInfo.evaluateimg = picturesJson;
                    target.evaluationInfo.type = 1;
                    target.evaluationInfo.driverid = UserInfoStore.Holder.INSTANCE.getDriverId();
                    // This check runs after the earlier fields are filled, so a missing dispatchno
                    // leaves them set on evaluationInfo while nothing is sent and only a log line
                    // is written.
                    if(TextUtils.isEmpty(target.evaluationInfo.dispatchno)){   //未获取到调度单号时不提交
                        String tips = "获取订单信息失败，未获取到调度单号dispathno";
                        AndroidUtils.logLongInfo("",tips);
                        return;
                    }

                    // Running sum of the selected tags' tips values, sent as integral.
                    double tips = 0;
                    MultiSelectAdapter adapter = target.adapter;

                    //收集选中的评价项
                    List<DictionaryInfo> list = new ArrayList<>();
                    // Walks every adapter position and keeps those whose selectedItems flag is
                    // set, in list order.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (adapter.selectedItems.get(i)) {
                            list.add((DictionaryInfo) adapter.getItem(i));
                        }
                    }

                    // With no tags selected, orderEvaluateDetails keeps its previous value and
                    // integral becomes "0.0".
                    if(list.size() > 0){
                        int selectSize = list.size();
                        // A fresh list is made on each commit, so details from an earlier attempt
                        // are not sent again.
                        target.evaluationInfo.orderEvaluateDetails = new ArrayList<>();
                        for (int i = 0;i < selectSize;i++){
                            EvaluationDetailInfo info = new EvaluationDetailInfo();
                            info.type = list.get(i).num;
                            info.integral = list.get(i).tips;
                            // Each tip string is parsed as a double, e.g. tips "1" and "2.5" give
                            // integral "3.5". A tip that does not parse throws here, and nothing
                            // is submitted.
                            tips += Double.parseDouble(list.get(i).tips);
                            target.evaluationInfo.orderEvaluateDetails.add(info);
                        }
                    }
                    target.evaluationInfo.integral = "" + tips;
                    AndroidUtils.logLongInfo("",target.evaluationInfo.toString());

                    EvaluationPresenter evaluationPresenter = (EvaluationPresenter) target.presenter;
                    RequestHelper model = evaluationPresenter.model;
                    Context context = evaluationPresenter.context;
                    ObservableTransformer lifecycle = evaluationPresenter.view.bindToLifecycle();
                    EvaluationSubmitCallback callback = new EvaluationSubmitCallback(evaluationPresenter);
                    // Submits evaluationInfo through ApiService.evaluate using the presenter's
                    // model, bound to the view's lifecycle.
                    model.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).evaluate(target.evaluationInfo), callback, lifecycle, true, true);
                }
            }
        });
    }

    @Override
    public void unbind() {
        EvaluationActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNumberTextView = null;
        target.mStartPlaceTextView = null;
        target.mEndPlaceTextView = null;
        target.mGoodsTypeTextView = null;
        target.mRadioGroup = null;
        target.mPositiveEvaluationRadioButton = null;
        target.mContentEditText = null;
        target.mRecyclerView = null;
        target.mTypeRecyclerView = null;

        // Removing the listener drops the click handler's hold on target.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
