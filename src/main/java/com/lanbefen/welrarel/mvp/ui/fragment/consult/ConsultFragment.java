/*
 * Base form for submitting a consultation with up to three pictures. initView creates the request
 * object and a media picker tied to the picture list, and each picked image is uploaded at once
 * from its compress path. PictureUploadCallback receives this fragment and the media item.
 * Subclasses read pictures when they override commit, which does nothing here. Moving or removing
 * an item in the picker drops the matching entry from pictures by index.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.consult;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fgs.common.entity.UploadPictureInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.R;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.picture.ui.CameraClickListener;
import app.picture.ui.MediaPickerHelper;
import app.picture.ui.PreviewItemClickListener;
import app.upload.PictureUploader;
import app.android.util.AndroidUtils;
import app.mvp.base.BaseMvpFragment;
import app.network.request.ConsultRequest;
import app.order.callback.consult.PictureUploadCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class ConsultFragment extends BaseMvpFragment {

    @BindView(R.id.activity_consult_suggestEditText)
    public MultiLineEditText mSuggestEditText;
    @BindView(R.id.activity_consult_recyclerView)
    public RecyclerView mRecyclerView;

    public MediaPickerHelper pictureSelector;
    /**
     * onMediaMoved removes entries by the picker's position, so it relies on this list following
     * the picker's item order.
     */
    public List<String> pictures = new ArrayList<>();
    public ConsultRequest presenter;

    // shown by a transaction, not a pager: load as soon as it resumes
    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void initView() {
        presenter = new ConsultRequest();

        pictureSelector = new MediaPickerHelper();
        // Caps the picker at three items.
        pictureSelector.maxSelectNum = 3;

        MediaPickerHelper.PickerCallback callback = new MediaPickerHelper.PickerCallback() {
            @Override
            public void onPathSelected(String path) {

            }

            @Override
            public void onMediaSelected(List<LocalMedia> medias) {
                if (medias != null && medias.size() > 0) {
                    // A new selection replaces all earlier uploads: the list is cleared and every
                    // selected item is uploaded again.
                    pictures.clear();
                    int size = medias.size();

                    for (int i = 0; i < size; i++) {
                        // Uses the compressed path; uploadPicture skips an item whose path is
                        // empty.
                        String path = medias.get(i).getCompressPath();
                        uploadPicture(path, medias.get(i));
                    }
                }
            }

            @Override
            public void onMediaMoved(List<LocalMedia> medias, int position) {
                int size = pictures.size();
                AndroidUtils.logLongInfo("", "position--" + position + "\nsize--" + size);

                // This guard stops an index past the end from throwing, for example position 2
                // when only two entries are in the list.
                if (position < size) {
                    pictures.remove(position);
                }
            }
        };
        pictureSelector.setupAdapter(getContext(), callback, mRecyclerView, new CameraClickListener(pictureSelector, this));
        // Item taps go to the preview listener; the camera listener was passed to setupAdapter
        // separately.
        pictureSelector.adapter.onItemClickListener = new PreviewItemClickListener(pictureSelector, this);
    }

    @OnClick
    public void commit() {}

    private void uploadPicture(String path, LocalMedia media) {
        if (!TextUtils.isEmpty(path)) {
            UploadPictureInfo uploadPictureInfo = new UploadPictureInfo();
            uploadPictureInfo.picturePath = path;
            // Every upload is tagged with the "feedback" module.
            uploadPictureInfo.pictureModule = "feedback";
            // Each picture gets its own uploader and callback.
            new PictureUploader(new PictureUploadCallback(ConsultFragment.this, media)).upload(getContext(), uploadPictureInfo);
        }
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult;
    }

    @Override
    public BaseView createViewImpl() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
