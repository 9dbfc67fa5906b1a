/*
 * Lists feedback types as rows, each with a text label and a check icon. It marks at most one row
 * as chosen by comparing each holder's data position with the adapter's selectedPosition.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.feedBack.FeedBackTypeInfo;

public class FeedBackTypeAdapter extends org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter<FeedBackTypeInfo> {

    /**
     * Data index of the chosen row; -1 matches no row, so nothing is checked. Only setData reads
     * it, so the caller must change it and refresh the adapter for the icons to update.
     */
    public int selectedPosition = -1;

    public FeedBackTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public org.yczbj.ycrefreshviewlib.holder.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedBackTypeViewHolder(parent, R.layout.item_feed_back_type);
    }

    public class FeedBackTypeViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

        public TextView valueTextView;
        public ImageView checkImageView;

        public FeedBackTypeViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            valueTextView = (TextView) getView(R.id.item_feed_back_type_textView);
            checkImageView = (ImageView) getView(R.id.item_feed_back_type_imageView);
        }

        @Override
        public void setData(Object item) {
            FeedBackTypeInfo info = (FeedBackTypeInfo) item;

            valueTextView.setText(info.value);

            int position = getDataPosition();
            // Both branches set the icon, so a recycled holder never keeps the previous row's
            // check state.
            if (selectedPosition == position) {
                checkImageView.setBackgroundResource(R.mipmap.icon_checked);
            } else {
                checkImageView.setBackgroundResource(R.mipmap.icon_un_checked);
            }
        }
    }
}
