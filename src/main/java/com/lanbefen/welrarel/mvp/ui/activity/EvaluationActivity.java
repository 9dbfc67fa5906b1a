/*
 * Shows the evaluation form for one order. It reads the order passed under "orderInfo", fills the
 * summary labels, and sets up a multi-select tag list and a picture picker. Tags come from a
 * dictionary request keyed by pid, starting with 1 because the positive button is checked first.
 * showDictionary caches each result by pid and replaces the adapter's items. Each compressed
 * picture that is picked is uploaded, and ids passed to showError are appended to pictureIds,
 * which the commit handler in the binding class joins into the submission.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fgs.common.entity.UploadPictureInfo;
import com.fgs.common.widget.FlexBoxLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;
import com.lanbefen.welrarel.mvp.model.enty.evaluation.EvaluationInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.ui.base.RequestHelper;
import app.select.MultiSelectAdapter;
import app.net.RetrofitManager;
import app.picture.ui.MediaPickerHelper;
import app.upload.PictureUploader;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.driver.contract.GoodsView;
import app.driver.presenter.EvaluationTypeCallback;
import app.driver.presenter.UploadCallback;
import app.driver.presenter.EvaluationPresenter;
import app.welrarel.listener.DictionaryItemClickListener;
import app.welrarel.listener.EvaluationRadioListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：发表评价
 */
public class EvaluationActivity extends BaseActivity implements GoodsView {
    @BindView(R.id.layout_evaluation_list_numberTextView)
    public TextView mNumberTextView;
    @BindView(R.id.layout_evaluation_list_startTextView)
    public TextView mStartPlaceTextView;
    @BindView(R.id.layout_evaluation_list_endTextView)
    public TextView mEndPlaceTextView;
    @BindView(R.id.layout_evaluation_list_goodsTypeTextView)
    public TextView mGoodsTypeTextView;
    @BindView(R.id.activity_evaluation_evaluationTypeRadioGroup)
    public RadioGroup mRadioGroup;
    @BindView(R.id.activity_evaluation_positiveEvaluationRadioGroup)
    public RadioButton mPositiveEvaluationRadioButton;
    @BindView(R.id.activity_evaluation_evaluationContentEditText)
    public MultiLineEditText mContentEditText;
    @BindView(R.id.activity_evaluation_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_evaluation_typeRecyclerView)
    public RecyclerView mTypeRecyclerView;

    /**
     * Created in initViews and completed by the commit handler; isstate starts at 1 to match the
     * positive button checked on entry.
     */
    public EvaluationInfo evaluationInfo;
    public MediaPickerHelper mediaPickerHelper;

    /**
     * Ids are appended as they are passed in, and onMediaMoved removes entries by the picker's
     * position.
     */
    public List<String> pictureIds = new ArrayList<>();  //用于保存图片id

    public MultiSelectAdapter adapter;
    /**
     * Hold the last lists loaded for pid 1, 2 and 3 respectively; only showDictionary sets them.
     */
    public List<DictionaryInfo> positiveTags,mediumTags,negativeTags;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    public void initViews() {
        if (titleBar.titleTextView != null) {
            titleBar.titleTextView.setText("发表评价");
        }
        evaluationInfo = new EvaluationInfo();
        // The positive button is checked and isstate set before the radio listener is attached
        // further down, so this check does not reach the listener.
        mPositiveEvaluationRadioButton.setChecked(true);
        evaluationInfo.isstate = 1;
        Bundle bundle = getIntent().getExtras();
        // With no extras, dispatchno stays unset and the commit handler later refuses to submit.
        if (bundle != null && !bundle.isEmpty()) {
            OrderInfo mOrderInfo = bundle.getParcelable("orderInfo");
            evaluationInfo.dispatchno = mOrderInfo.dispatchno;
            AndroidUtils.logLongInfo("", mOrderInfo.billno);
            mNumberTextView.setText("运单号：" + mOrderInfo.billno);
            // Each place label joins province, city and county with single spaces, e.g. "A B C".
            mStartPlaceTextView.setText(mOrderInfo.deliverprovince + " " + mOrderInfo.delivercity + " " + mOrderInfo.delivercounty);
            mEndPlaceTextView.setText(mOrderInfo.destinationprovince + " " + mOrderInfo.destinationcity + " " + mOrderInfo.destinationcounty);
            mGoodsTypeTextView.setText(mOrderInfo.goodstypetext);
        }

        adapter = new MultiSelectAdapter<>();
        // Sets the adapter up for multi-selection with maxSelectCount 3; the commit handler later
        // reads its selectedItems.
        adapter.maxSelectCount = 3;
        adapter.multiSelect = true;

        mTypeRecyclerView.setLayoutManager(new FlexBoxLayoutManager(this));
        mTypeRecyclerView.setAdapter(adapter);

        // pid 1 is requested first to match the initially checked positive rating; showDictionary
        // files that result under positiveTags.
        loadDictionary(1);

        mediaPickerHelper = new MediaPickerHelper();
        // maxSelectNum limits the picker to three pictures.
        mediaPickerHelper.maxSelectNum = 3;
        mediaPickerHelper.attachPicker(this, new MediaPickerHelper.PickerCallback() {
            @Override
            public void onMediaSelected(List<LocalMedia> medias) {
                // Every selection callback clears pictureIds and uploads the whole list again, so
                // ids from an earlier round are dropped. A picture without a compressed path is
                // skipped and adds no id.
                if (medias != null && medias.size() > 0) {
                    pictureIds.clear();
                    for (int i = 0, size = medias.size(); i < size; i++) {
                        String filePath = medias.get(i).getCompressPath();
                        LocalMedia media = medias.get(i);
                        if (!TextUtils.isEmpty(filePath)) { //有有效的路径才进行上传，否则不进行上传
                            // The upload runs with the presenter's context, and UploadCallback
                            // receives both the presenter and the media item being uploaded.
                            EvaluationPresenter evaluationPresenter = (EvaluationPresenter) presenter;
                            UploadPictureInfo info = new UploadPictureInfo();
                            info.picturePath = filePath;
                            info.pictureModule = "orderEvaluate";
                            new PictureUploader(new UploadCallback(evaluationPresenter, media)).upload(evaluationPresenter.context, info);
                        }
                    }
                }
            }

            @Override
            public void onMediaMoved(List<LocalMedia> medias, int position) {
                int size = pictureIds.size();
                AndroidUtils.logLongInfo("","position--"+position+"\nsize--"+size);
                // A position at or past the end leaves the list unchanged, e.g. position 2 with
                // two stored ids removes nothing.
                if (position < size) {
                    pictureIds.remove(position);
                }
            }

            @Override
            public void onPathSelected(String path) {

            }
        }, mRecyclerView);

        mRadioGroup.setOnCheckedChangeListener(new EvaluationRadioListener(this));

        adapter.listener = new DictionaryItemClickListener(this);
    }

    @Override
    public void showError(String pictureID) {
        pictureIds.add(pictureID);
        AndroidUtils.logLongInfo("", "pictureID---" + pictureID);
    }

    /**
     * Sends the dictionary request for pid through the presenter's model, bound to the view's
     * lifecycle. EvaluationTypeCallback is given the same pid that showDictionary takes as its
     * key.
     */
    public final void loadDictionary(int pid){

        // pid is sent as a string, e.g. 1 becomes "1".
        HashMap parameterMap = new HashMap<>();
        parameterMap.put("pid", "" + pid);

        EvaluationPresenter evaluationPresenter = (EvaluationPresenter) presenter;
        RequestHelper model = evaluationPresenter.model;
        Context context = evaluationPresenter.context;
        ObservableTransformer lifecycle = evaluationPresenter.view.bindToLifecycle();
        EvaluationTypeCallback callback = new EvaluationTypeCallback(evaluationPresenter, pid);
        model.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).listDictionaryByPid(parameterMap), callback, lifecycle, true, true);

    }

    /**
     * The casts to EvaluationPresenter in this class and in its binding depend on this returning
     * that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new EvaluationPresenter(this);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showSelectedMedia(LocalMedia media) {
        mediaPickerHelper.removeMedia(media);
    }

    @Override
    public void showDictionary(int pid, List<DictionaryInfo> items) {
        switch (pid){
            case 1:
                positiveTags = items;
                break;
            case 2:
                mediumTags = items;
                break;
            case 3:
                negativeTags = items;
                break;
        }

        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onCommitSuccess() {
        finish();
    }

    public boolean initTitle() {
        return true;
    }

    @Override
    public void showList(List list) {
    }

    @Override
    public void showCount(int first, int second) {
    }

    @Override
    public void onCommitFailure() {
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public void updateView() {
    }

    @Override
    public BaseView createView() {
        return this;
    }
}
