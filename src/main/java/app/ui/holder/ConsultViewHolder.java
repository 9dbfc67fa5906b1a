/*
 * Binds one consultation entry: content, author and time text, and a three-column grid of its
 * pictures. setData splits the comma-separated picture field and fills two parallel lists in the
 * same order: the grid adapter gets the raw names, and selectedMedia gets full preview paths. The
 * grid's click listener, set once in the constructor, reads selectedMedia, so a tap on grid cell N
 * opens the preview at item N of the current row's pictures.
 */
package app.ui.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;

import app.picture.ui.GlideEngine;
import app.adapter.ImageListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询信息内容列表项
 */
public class ConsultViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

    public final TextView contentText;
    public final TextView nameText;
    public final TextView timeText;
    public final RecyclerView imageRecycler;

    public final ImageListAdapter imageAdapter;

    public ConsultViewHolder(final ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        contentText = (TextView) getView(R.id.item_consult_contentTextView);
        nameText = (TextView) getView(R.id.item_consult_nameTextView);
        timeText = (TextView) getView(R.id.item_consult_timeTextView);
        imageRecycler = (RecyclerView) getView(R.id.item_consult_imageRecyclerView);

        // The grid uses three columns, so pictures wrap every three.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        imageRecycler.setLayoutManager(layoutManager);
        imageAdapter = new ImageListAdapter(getContext());
        imageRecycler.setAdapter(imageAdapter);


        // Must exist before any click or setData call, since both read it; it is refilled rather
        // than replaced on each bind.
        selectedMedia = new ArrayList<>();
        imageAdapter.setOnItemClickListener(new org.yczbj.ycrefreshviewlib.inter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 下标超出图片数量时不预览
                if (position > selectedMedia.size()) {
                    return;
                }
                new ArrayList<>();
                PictureMimeType.ofImage();
                // The holder's context is cast to Activity, so this holder only works in a list
                // hosted directly by an Activity context; the preview receives the whole list and
                // starts at the tapped index.
                PictureSelector.create((Activity) ConsultViewHolder.this.getContext())
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .loadImageEngine(GlideEngine.getInstance())// 外部传入图片加载引擎，必传项
                        .openExternalPreview(position, selectedMedia);
            }
        });
    }

    /**
     * Preview paths for the row currently bound, kept index-aligned with the grid adapter's items.
     */
    public List<LocalMedia> selectedMedia;

    @Override
    public void setData(Object data) {
        ConsultInfo consultInfo = (ConsultInfo) data;
        contentText.setText(consultInfo.content);
        nameText.setText(consultInfo.createName);
        timeText.setText(consultInfo.createTime);

        // The holder is recycled, so both lists are emptied first; otherwise pictures from earlier
        // rows would pile up and the indices would drift apart.
        imageAdapter.clear();
        selectedMedia.clear();
        if (!TextUtils.isEmpty(consultInfo.picture)) {
            // 显示照片
            imageRecycler.setVisibility(View.VISIBLE);
            // A value like "a,b" yields two entries, each added to both lists in the same order.
            String[] paths = consultInfo.picture.split(",");
            for (String path : paths) {
                LocalMedia lm = new LocalMedia();
                // The preview gets the name wrapped into a full path, while the grid adapter gets
                // the bare name.
                lm.setPath("https://cdn.example/picture/" + path + ".jpg");
                selectedMedia.add(lm);
                imageAdapter.add(path);
            }
        } else {
            // 隐藏照片
            imageRecycler.setVisibility(View.GONE);
        }
    }
}
