package app.select;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.Layouts;
import app.ViewIds;
import app.model.SelectItem;

import j.d.a.d.e_2;
import j.d.a.e.a_2;

public class SelectDialogAdapter<T> extends e_2<T> {

    public int selectedPosition = -1;

    public SelectDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 a(ViewGroup parent, int viewType) {
        return new SelectDialogAdapter.SelectDialogViewHolder(parent, Layouts.item_select_dialog);
    }

    public class SelectDialogViewHolder extends a_2<T> {

        public TextView titleView;
        public ImageView checkIcon;

        public SelectDialogViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            checkIcon = (ImageView) b(ViewIds.item_select_dialog_imageView);
            titleView = (TextView) b(ViewIds.item_select_dialog_textView);
        }

        @Override
        public void a(T data) {
            String title = "";
            if (data != null) {
                if (data instanceof SelectItem) {
                    title = ((SelectItem) data).getSelectItemText();
                } else if (data instanceof String) {
                    title = data.toString();
                }
            }
            titleView.setText(title);

            if (selectedPosition == b()) {
                checkIcon.setVisibility(View.VISIBLE);
            } else {
                checkIcon.setVisibility(View.INVISIBLE);
            }
        }

    }

}
