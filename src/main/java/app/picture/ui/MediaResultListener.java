/*
 * Handles one picker result for a given helper. It logs every item's size, resolves one file path
 * from the first item, and passes the full list and that path to the callback. When the helper has
 * an adapter, it also replaces the helper's selected list and the grid data with the result. The
 * helper's camera flow uses it; a cancel only logs.
 */
package app.picture.ui;

import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.android.util.AndroidUtils;

import java.util.List;

/**
 * PictureSelector结果回调处理类
 * 用于公共处理图片选中后的回调逻辑
 */
public class MediaResultListener implements OnResultCallbackListener<LocalMedia> {
    public final MediaPickerHelper picker;
    public final MediaPickerHelper.PickerCallback callback;

    public MediaResultListener(MediaPickerHelper picker, MediaPickerHelper.PickerCallback callback) {
        this.picker = picker;
        this.callback = callback;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        for (LocalMedia media : result) {
            AndroidUtils.logLongInfo("", "Size: " + (media.getSize() / 1024) + "k");
        }

        // A first item with no path stops here before any callback. Otherwise a cut-only item
        // gives its cut path, any compressed item its compressed path, and the rest their original
        // path, or the real path for a content uri.
        LocalMedia media = result.get(0);
        if (media == null || TextUtils.isEmpty(media.getPath())) return;

        String path;
        if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            path = media.getCompressPath();
        } else {
            path = PictureMimeType.isContent(media.getPath()) ? media.getRealPath() : media.getPath();
        }

        if (callback != null) {
            if (result.size() > 0) {
                callback.onMediaSelected(result);

                // 更新到Adapter
                if (picker.adapter != null) {
                    picker.selectedMedia = result;
                    picker.adapter.list = result;
                    picker.adapter.notifyDataSetChanged();
                }
            }
            // 返回选中图片路径
            callback.onPathSelected(path);
        }
    }

    @Override
    public void onCancel() {
        AndroidUtils.logLongInfo("", "PictureSelector Cancel");
    }

}
