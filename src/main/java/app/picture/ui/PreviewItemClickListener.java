/*
 * On a grid item click, opens the library's full-screen preview over the helper's selected list,
 * starting at the tapped position, but only when that item is an image. It reads selectedMedia at
 * click time, so it follows any list a pick result has swapped in.
 */
package app.picture.ui;

import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import com.lanbefen.welrarel.R;
import androidx.fragment.app.Fragment;

/**
 * 图片预览点击监听类
 * 用于公共处理图片选中后的预览逻辑
 */
public class PreviewItemClickListener implements OnItemClickListener {
    public final MediaPickerHelper picker;
    public final Fragment activity;



    public PreviewItemClickListener(MediaPickerHelper picker, Fragment fragmentActivity) {
        this.picker = picker;
        this.activity = fragmentActivity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Only an empty list is skipped; position is used as given, and items that are not images
        // are ignored.
        if (picker.selectedMedia.size() > 0) {
            LocalMedia media = picker.selectedMedia.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());

            if (mimeType == PictureConfig.TYPE_IMAGE) {
                // 打开相册预览图片
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(-1)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.getInstance())
                        .openExternalPreview(position, picker.selectedMedia);
            }
        }
    }


}
