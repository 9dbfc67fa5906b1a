package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.feedBack.FeedBackTypeInfo;

public class FeedBackTypeAdapter extends j.d.a.d.e_2<FeedBackTypeInfo> {

    public int selectedPosition = -1;

    public FeedBackTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public j.d.a.e.a_2 a(ViewGroup parent, int viewType) {
        return new FeedBackTypeViewHolder(parent, R.layout.item_feed_back_type);
    }

    public class FeedBackTypeViewHolder extends j.d.a.e.a_2 {

        public TextView valueTextView;
        public ImageView checkImageView;

        public FeedBackTypeViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            valueTextView = (TextView) b(R.id.item_feed_back_type_textView);
            checkImageView = (ImageView) b(R.id.item_feed_back_type_imageView);
        }

        @Override
        public void a(Object item) {
            FeedBackTypeInfo info = (FeedBackTypeInfo) item;

            valueTextView.setText(info.value);

            int position = b();
            if (selectedPosition == position) {
                checkImageView.setBackgroundResource(R.mipmap.icon_checked);
            } else {
                checkImageView.setBackgroundResource(R.mipmap.icon_un_checked);
            }
        }
    }
}
