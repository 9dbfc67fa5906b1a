/*
 * Dialog list adapter bound to item_select_dialog. Each row shows a title and reveals its check
 * icon only when its data position equals selectedPosition. The title comes from a SelectItem's
 * text or from the String itself; null items and items of any other type get an empty title.
 */
package app.select;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import app.model.SelectItem;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

public class SelectDialogAdapter<T> extends RecyclerArrayAdapter<T> {

    /**
     * -1 matches no data position, so no row is checked until a caller sets one.
     */
    public int selectedPosition = -1;

    public SelectDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectDialogAdapter.SelectDialogViewHolder(parent, R.layout.item_select_dialog);
    }

    public class SelectDialogViewHolder extends BaseViewHolder<T> {

        public TextView titleView;
        public ImageView checkIcon;

        public SelectDialogViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            checkIcon = (ImageView) getView(R.id.item_select_dialog_imageView);
            titleView = (TextView) getView(R.id.item_select_dialog_textView);
        }

        @Override
        public void setData(T data) {
            String title = "";
            if (data != null) {
                if (data instanceof SelectItem) {
                    title = ((SelectItem) data).getSelectItemText();
                } else if (data instanceof String) {
                    title = data.toString();
                }
            }
            titleView.setText(title);

            if (selectedPosition == getDataPosition()) {
                checkIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space, unlike GONE, so titles stay aligned whether or
                // not a row is checked.
                checkIcon.setVisibility(View.INVISIBLE);
            }
        }

    }

}
