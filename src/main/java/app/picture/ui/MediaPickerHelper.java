/*
 * Wraps the picture selector library to keep a list of chosen images, show it in a four-column
 * grid, and open the gallery, the camera or a full-screen preview. A caller sets the public
 * options first (counts, crop, compression, aspect ratio, checker), then calls attachPicker or
 * attachPickerWithCamera. Those build the adapter over selectedMedia and wire the camera cell and
 * item clicks. A pick returns through a result listener that passes the list and one resolved file
 * path to the PickerCallback. When an adapter exists, that listener also replaces both
 * selectedMedia and the adapter's list with the result.
 */
package app.picture.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fgs.common.pictureSelector.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import com.lanbefen.welrarel.R;
import app.picture.camera.CameraChecker;
import app.android.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于 PictureSelector 的图片选择器封装工具类
 */
public class MediaPickerHelper {

    // 媒体数据集合
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    // 最大可选取数量
    public int maxSelectNum = 6;

    // 单选 or 多选
    public int selectionMode = PictureConfig.SINGLE;

    // 媒体类型
    public final int mediaType = PictureMimeType.ofImage();

    // 是否裁剪图片
    public boolean enableCrop = false;

    // 是否压缩、最少选取数量
    public boolean enableCompress = true;
    /**
     * Sent to the gallery only; openCamera always passes a minimum of 1 whatever this holds.
     */
    public int minSelectNum = 1;

    // 是否启用相机
    public boolean isCamera = true;

    // 裁剪比例
    public int aspectRatioX = 0, aspectRatioY = 0;

    // Adapter相关
    public MediaGridAdapter adapter;

    // 选择后回调
    public PickerCallback callback;
    // 打开选择器前的检查，为空时直接打开
    public CameraChecker cameraChecker;

    /**
     * 回调接口：统一路径 & 列表
     */
    public interface PickerCallback {
        /**
         * Receives a single resolved file path, taken from the first picked item only.
         */
        void onPathSelected(String path);

        /**
         * Receives the whole result list, before onPathSelected, and only when the list is not
         * empty.
         */
        void onMediaSelected(List<LocalMedia> mediaList);

        void onMediaMoved(List<LocalMedia> mediaList, int fromIndex);
    }

    /**
     * Adapter 初始化封装
     */
    public final void setupAdapter(Context context, PickerCallback pickerCallback, RecyclerView recyclerView,  MediaGridAdapter.CameraClickCallback cameraClickCallback) {
        // Forces multiple selection whatever selectionMode held before, so a single-select setting
        // made earlier is lost.
        selectionMode = PictureConfig.MULTIPLE;
        this.callback = pickerCallback;

        // Four columns, vertical, not reversed.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MediaGridAdapter( context, cameraClickCallback  );
        // The adapter holds the same list object as selectedMedia, so a change through either
        // reference shows in both until a pick result replaces both with a new list.
        adapter.list = selectedMedia;
        // The int is copied now; changing maxSelectNum later alters the gallery limit but not the
        // adapter's limit.
        adapter.selectMax = maxSelectNum;
        recyclerView.setAdapter(adapter);

        // Installs a listener that overrides nothing, so the adapter gets a non-null listener that
        // keeps only the interface's own behaviour.
        adapter.gridEventListener = new MediaGridAdapter.GridEventListener() {
        };
    }

    /**
     * 初始化为图片选择器，并绑定 RecyclerView。
     *
     * @param activity       当前页面context
     * @param pickerCallback 图片选择结果回调
     * @param recyclerView   绑定用展示图片的 RecyclerView
     */
    public void attachPicker(final Activity activity, PickerCallback pickerCallback, RecyclerView recyclerView) {
        // A null RecyclerView returns before anything is set: callback, adapter and both click
        // listeners keep their previous values.
        if (recyclerView == null) return;

        // The camera cell opens the gallery here, not the camera; isCamera only controls the
        // camera entry shown inside the gallery.
        setupAdapter(activity, pickerCallback, recyclerView , new MediaGridAdapter.CameraClickCallback(){
            @Override
            public void onCameraClick() {
                // The picker opens only when there is no checker or canTakePhoto() returns true. A false
                // result ignores the click.
                if (cameraChecker != null) {
                    if(cameraChecker.canTakePhoto() ){
                        // Reads the callback field at click time, so reassigning callback later
                        // changes where results go.
                        openGallery(PictureSelector.create(activity), callback);
                    }
                } else {
                    openGallery(PictureSelector.create(activity), callback);
                }
            }
        });

        // 添加点击事件打开预览
        adapter.onItemClickListener = (v, position) -> {
            // The check only skips an empty list; position is used as given.
            if (selectedMedia.size() > 0) {
                LocalMedia media = selectedMedia.get(position);
                // Maps the item's MIME string to the library's type; only images open the preview,
                // and other types ignore the click.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_IMAGE:
                        // Previews the whole selected list starting at the tapped position, with
                        // downloading from the preview turned off.
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(-1)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.getInstance())
                                .openExternalPreview(position, selectedMedia);
                        break;
                }
            }
        };
    }

    /**
     * Same setup as attachPicker, except that the camera cell opens the camera directly through
     * openCamera, under the same checker rule.
     */
    public void attachPickerWithCamera(final Activity activity, PickerCallback pickerCallback, RecyclerView recyclerView) {
        if (recyclerView == null) return;

        setupAdapter(activity, pickerCallback, recyclerView , new MediaGridAdapter.CameraClickCallback(){
            @Override
            public void onCameraClick() {
                if (cameraChecker != null) {
                    if(cameraChecker.canTakePhoto() ){
                        // MediaPickerHelper.this names the outer helper, since a plain this here
                        // would be the anonymous callback.
                        openCamera(MediaPickerHelper.this,PictureSelector.create(activity), callback);
                    }
                } else {
                    openCamera(MediaPickerHelper.this,PictureSelector.create(activity), callback);
                }
            }
        });

        // 添加点击事件打开预览
        adapter.onItemClickListener = (v, position) -> {
            // Same preview handling as in attachPicker.
            if (selectedMedia.size() > 0) {
                LocalMedia media = selectedMedia.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_IMAGE:
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(-1)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.getInstance())
                                .openExternalPreview(position, selectedMedia);
                        break;
                }
            }
        };
    }

    /**
     * 打开相册选择图片
     */
    public final void openGallery(PictureSelector selector, PickerCallback pickerCallback) {
        // Reads the helper's options at call time, so changes made after attach apply to the next
        // open. Passing selectedMedia marks the current items as already chosen in the gallery.
        selector.openGallery(mediaType)
                .imageEngine(GlideEngine.getInstance())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(minSelectNum)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(-1)
                .selectionMode(selectionMode)
                .isSingleDirectReturn(false)
                .previewImage(true)
                .isCamera(isCamera)
                .enableCrop(enableCrop)
                .compress(enableCompress)
                .compressQuality(100)
                .synOrAsy(false)
                .withAspectRatio(aspectRatioX, aspectRatioY)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .isDragFrame(true)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .scaleEnabled(true)
                .selectionMedia(selectedMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Logs each size in whole kilobytes; integer division turns 1500 bytes
                        // into "1k".
                        for (LocalMedia media : result) {
                            AndroidUtils.logLongInfo("", "Size: " + (media.getSize() / 1024) + "k");
                        }

                        // Only the first item decides the path. A first item without a path ends
                        // the call before any callback or grid update runs.
                        LocalMedia media = result.get(0);
                        if (media == null || TextUtils.isEmpty(media.getPath())) return;

                        String path;
                        // A cut that was not compressed uses the cut file. Any compressed item
                        // uses the compressed file. Otherwise the original file is used: from
                        // Android Q on the picker's path is a content uri, its file the real path.
                        if (media.isCut() && !media.isCompressed()) {
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // An item that is both cut and compressed fails the first test and
                            // lands here, returning its compressed path rather than its cut path.
                            path = media.getCompressPath();
                        } else {
                            path = PictureMimeType.isContent(media.getPath()) ? media.getRealPath() : media.getPath();
                        }

                        // With a null callback the result is dropped entirely, including the grid
                        // update.
                        if (pickerCallback != null) {
                            if (result.size() > 0) {
                                pickerCallback.onMediaSelected(result);
                                //更新到adapter
                                if (adapter != null ) {
                                    // Both references now point to the library's result list, so
                                    // the helper and adapter again share one list.
                                    selectedMedia = result;
                                    adapter.list = result;

                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Runs after onMediaSelected and after the grid has been redrawn.
                            pickerCallback.onPathSelected(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only logs; selectedMedia and the grid stay as they were.
                        AndroidUtils.logLongInfo("" , "PictureSelector Cancel");
                    }
                });
    }

    /**
     * 从上传列表中删除指定图片
     * @param localMedia 要删除的图片
     */
    public void removeMedia(LocalMedia localMedia){
        // Does nothing before an adapter exists; otherwise removes the first equal item and
        // redraws the whole grid.
        if (adapter != null && adapter.getData() != null) {
            adapter.getData().remove(localMedia);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 清空上传列表的所有图片列表
     */
    public void clearMedia(){
        // Does nothing before an adapter exists; otherwise empties the adapter's data in place and
        // redraws the grid.
        if (adapter != null && adapter.getData() != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 打开相机拍照
     */
    public static void openCamera(MediaPickerHelper mediaPickerHelper, PictureSelector selector, PickerCallback pickerCallback) {
        // Static, so the helper is passed in and its options are read from it. Unlike openGallery,
        // it fixes the minimum at 1 and returns results through MediaResultListener, which
        // resolves the path the same way and updates the same helper.
        selector.openCamera(mediaPickerHelper.mediaType)
                .imageEngine(GlideEngine.getInstance())
                .theme(R.style.picture_default_style)
                .maxSelectNum(mediaPickerHelper.maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(-1)
                .selectionMode(mediaPickerHelper.selectionMode)
                .isSingleDirectReturn(false)
                .previewImage(true)
                .isCamera(mediaPickerHelper.isCamera)
                .enableCrop(mediaPickerHelper.enableCrop)
                .compress(mediaPickerHelper.enableCompress)
                .compressQuality(100)
                .synOrAsy(false)
                .withAspectRatio(mediaPickerHelper.aspectRatioX, mediaPickerHelper.aspectRatioY)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .isDragFrame(true)
                .cutOutQuality(100)
                .minimumCompressSize(100)
                .scaleEnabled(true)
                .selectionMedia(mediaPickerHelper.selectedMedia)
                .forResult(new MediaResultListener(mediaPickerHelper, pickerCallback));
    }

}
