/*
 * Sets up the complaint and suggestion screen: a type dialog, a picture picker capped at three
 * whose compressed pictures are uploaded under the "feedback" module, and a request for the
 * feedback type list. Unlike the evaluation screen it has no presenter. Requests go through its
 * own CustomRequest and are bound directly to the activity lifecycle. Picture ids are kept in
 * pictureIds, which is cleared on each new selection and trimmed by position when the picker moves
 * an item.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fgs.common.entity.UploadPictureInfo;
import com.fgs.common.widget.itemView.SettingItemView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.feedBack.FeedBackInfo;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import app.common.base.permission.PermissionHelper;
import app.picture.ui.MediaPickerHelper;
import app.upload.PictureUploader;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.ui.dialog2.FeedBackTypeDialog;
import app.network.request.CustomRequest;
import app.welrarel.listener.FeedBackListCallback;
import app.welrarel.listener.FeedBackUploadCallback;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity  {
    @BindView(R.id.activity_feedBack_suggestEditText)
    public MultiLineEditText mSuggestEditText;
    @BindView(R.id.activity_feedBack_typeSettingItemView)
    public SettingItemView mTypeSettingItemView;
    @BindView(R.id.activity_feedBack_typeRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.select_empty)
    public ImageView select_empty;

    public MediaPickerHelper mediaPickerHelper;
    /**
     * Used as the RequestHelper for the type list request, since createPresenter returns null and
     * there is no presenter model.
     */
    public CustomRequest customRequest;
    public FeedBackInfo feedBackInfo;
    public PermissionHelper permissionHelper;
    /**
     * Cleared on each new picker selection and trimmed by position in onMediaMoved.
     */
    public List<String> pictureIds = new ArrayList<>();  //用于保存图片id
    public FeedBackTypeDialog typeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    public boolean initTitle() {
        return true;
    }

    @Override
    public void initViews() {

        if (titleBar.titleTextView != null) {
            titleBar.titleTextView.setText("投诉建议");
        }

        customRequest = new CustomRequest();

        feedBackInfo = new FeedBackInfo();
        permissionHelper = new PermissionHelper();
        typeDialog = new FeedBackTypeDialog(this);
        // The callback is set right after the dialog is constructed, so it is in place before any
        // later use of the dialog.
        typeDialog.callback = new FeedBackTypeCallback(this);
        mediaPickerHelper = new MediaPickerHelper();
        mediaPickerHelper.maxSelectNum = 3;
        mediaPickerHelper.attachPicker(this, new MediaPickerHelper.PickerCallback() {
            @Override
            public void onMediaSelected(List<LocalMedia> medias) {

                if (medias != null && medias.size() > 0) {
                    // Each new selection drops earlier ids and uploads the whole list again;
                    // entries without a compressed path are skipped.
                    pictureIds.clear();
                    for (int i = 0, size = medias.size(); i < size; i++) {
                        String filePath = medias.get(i).getCompressPath();
                        LocalMedia media = medias.get(i);
                        if (!TextUtils.isEmpty(filePath)) { //有有效的路径才进行上传，否则不进行上传
                            UploadPictureInfo info = new UploadPictureInfo();
                            info.picturePath = filePath;
                            info.pictureModule = "feedback";
                            AndroidUtils.logLongInfo(getLocalClassName() + " path", filePath);
                            // The activity itself is the upload context because this screen has no
                            // presenter.
                            new PictureUploader(new FeedBackUploadCallback(FeedBackActivity.this, media)).upload(FeedBackActivity.this, info);
                        }
                    }
                }
            }

            @Override
            public void onMediaMoved(List<LocalMedia> medias, int position) {
                int size = pictureIds.size();
                AndroidUtils.logLongInfo("", "position--" + position + "\nsize--" + size);
                // A position at or past the end leaves the list unchanged, e.g. position 3 with
                // three stored ids removes nothing.
                if (position < size) {
                    pictureIds.remove(position);
                }
            }

            @Override
            public void onPathSelected(String path) {

            }
        }, mRecyclerView);

        RequestHelper requestHelper = customRequest;
        com.trello.rxlifecycle2.LifecycleTransformer lifecycle = bindToLifecycle();
        FeedBackListCallback callback = new FeedBackListCallback(this);
        // The type list is requested once, during initViews, and FeedBackListCallback receives
        // this activity.
        requestHelper.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).feedBackTypeList(), callback, lifecycle, false, true);

    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, so code in this screen must not depend on one.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    // FeedBackTypeDialog writes the picked type into activity, the feedback screen
    public static class FeedBackTypeCallback implements FeedBackTypeDialog.TypeSelectCallback {
        /**
         * The screen that the dialog's selection applies to; it is fixed at construction.
         */
        public final FeedBackActivity activity;

        public FeedBackTypeCallback(FeedBackActivity activity) {
            this.activity = activity;
        }
    }

}
