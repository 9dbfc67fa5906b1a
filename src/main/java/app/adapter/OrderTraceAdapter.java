/*
 * Renders a vertical timeline of order-tracking records. The adapter only creates holders. Each
 * holder fills in the action text and time, then picks which connecting lines and which dot to
 * show. It decides this from the row's index and the size of the adapter's whole data list. The
 * first row is selected, has a green dot and no line above it; the last row of a longer list has a
 * gray dot and no line below it.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderTraceInfo;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

/**
 * 运单跟踪
 */
public class OrderTraceAdapter extends RecyclerArrayAdapter<OrderTraceInfo> {

    public OrderTraceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_bargain_record and viewType is ignored, so all rows share this
        // one holder type; every id looked up in the holder must exist in that layout.
        return new OrderTraceViewHolder(parent, R.layout.item_bargain_record);
    }

    /**
     * 运单跟踪条目.
     */
    public class OrderTraceViewHolder extends BaseViewHolder {
        public TextView contentTextView;

        public TextView timeTextView;

        /**
         * Instance field initializers run after the super constructor has inflated the layout, so
         * getView can already resolve these ids; the two text views looked up in the constructor
         * body get the same treatment a little later.
         */
        public View topLineView = getView(R.id.item_bargain_record_topLineView);

        public View upLineView = getView(R.id.item_bargain_record_upLineView);

        public View downLineView = getView(R.id.item_bargain_record_downLineView);

        public ImageView centerGrayImageView = (ImageView) getView(R.id.item_bargain_record_centerGrayImageView);

        public ImageView centerGreenImageView = (ImageView) getView(R.id.item_bargain_record_centerGreenImageView);

        public OrderTraceViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            this.contentTextView = (TextView) getView(R.id.item_bargain_record_contentTextView);
            this.timeTextView = (TextView) getView(R.id.item_bargain_record_timeTextView);
        }

        @Override
        public void setData(Object object) {
            OrderTraceInfo info = (OrderTraceInfo) object;
            // The index in the data list drives both the selected state and the timeline shape, so
            // each value set below is tied to where the record sits, not to the record's contents.
            int position = getDataPosition();
            // Selecting both text views on row 0 only lets the layout's state-based styling mark
            // the first record; other rows are explicitly unselected so recycled views lose the
            // mark.
            this.contentTextView.setSelected(position == 0);
            this.timeTextView.setSelected(position == 0);
            this.contentTextView.setText(info.operateAction);
            this.timeTextView.setText(info.create_time);
            // Only the first row drops its top line. Because both branches set visibility, a
            // recycled holder never keeps the previous row's value.
            if (position == 0) {
                topLineView.setVisibility(View.GONE);
            } else {
                topLineView.setVisibility(View.VISIBLE);
            }
            // Example with 3 records: row 0 gets an invisible up line, a visible down line and the
            // green dot; row 2 gets a visible up line, an invisible down line and the gray dot;
            // row 1 gets both lines and the gray dot. INVISIBLE keeps the line's space, so the
            // dots stay aligned.
            if (OrderTraceAdapter.this.getAllData().size() > 1) {
                if (position == 0) {
                    upLineView.setVisibility(View.INVISIBLE);
                    downLineView.setVisibility(View.VISIBLE);
                    centerGrayImageView.setVisibility(View.GONE);
                    centerGreenImageView.setVisibility(View.VISIBLE);
                } else if (position == OrderTraceAdapter.this.getAllData().size() - 1) {
                    upLineView.setVisibility(View.VISIBLE);
                    downLineView.setVisibility(View.INVISIBLE);
                    centerGrayImageView.setVisibility(View.VISIBLE);
                    centerGreenImageView.setVisibility(View.GONE);
                } else {
                    upLineView.setVisibility(View.VISIBLE);
                    downLineView.setVisibility(View.VISIBLE);
                    centerGrayImageView.setVisibility(View.VISIBLE);
                    centerGreenImageView.setVisibility(View.GONE);
                }
            } else if (OrderTraceAdapter.this.getAllData().size() == 1) {
                upLineView.setVisibility(View.INVISIBLE);
                centerGreenImageView.setVisibility(View.VISIBLE);
                centerGrayImageView.setVisibility(View.GONE);
                downLineView.setVisibility(View.VISIBLE);
            }
        }
    }
}
