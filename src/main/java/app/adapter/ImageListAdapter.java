/*
 * Shows a list of image strings, binding each into an ImageView through the shared ImageLoader
 * instance, which receives the string exactly as stored in the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbefen.welrarel.R;

import app.android.util.AndroidUtils;
import app.common.image.ImageLoader;

public class ImageListAdapter extends org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter<String> {

    public ImageListAdapter(Context context) {
        super(context);
    }

    @Override
    public org.yczbj.ycrefreshviewlib.holder.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent, R.layout.item_image);
    }

    public class ImageViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

        public ImageView imageView;

        public ImageViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            imageView = (ImageView) getView(R.id.item_image_imageView);
        }

        @Override
        public void setData(Object item) {
            String url = (String)item;
            // Each bind writes the string to the log under an empty tag before loading.
            AndroidUtils.logLongInfo("", "setData" + url);
            // The string goes to the loader unchanged, so callers decide its form; the evaluation
            // grid adds bare image tokens here.
            ImageLoader.getInstance().loadImage(imageView, url);
        }
    }
}
