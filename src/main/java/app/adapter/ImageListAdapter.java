package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbefen.welrarel.R;

import app.android.util.AndroidUtils;
import app.image.loader.ImageLoader;

public class ImageListAdapter extends j.d.a.d.e_2<String> {

    public ImageListAdapter(Context context) {
        super(context);
    }

    @Override
    public j.d.a.e.a_2 a(ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent, R.layout.item_image);
    }

    public class ImageViewHolder extends j.d.a.e.a_2 {

        public ImageView imageView;

        public ImageViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            imageView = (ImageView) b(R.id.item_image_imageView);
        }

        @Override
        public void a(Object item) {
            String url = (String)item;
            AndroidUtils.logLongInfo("", "setData" + url);
            ImageLoader.getInstance().loader.displayImage(imageView, url);
        }
    }
}
