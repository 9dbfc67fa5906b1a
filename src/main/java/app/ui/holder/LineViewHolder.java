/*
 * Binds a divider row whose height comes from the record in dp.
 */
package app.ui.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.LineInfo;

import app.android.util.AndroidUtils;

/**
 * 分割线列表项
 */
public class LineViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

    public final TextView lineView;

    public LineViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        lineView = (TextView) getView(R.id.item_line);
    }

    @Override
    public void setData(Object data) {
        LineInfo lineInfo = (LineInfo) data;
        // A height of 0 skips resizing, so a recycled row keeps whatever height it had last.
        if (lineInfo.height != 0) {
            // The dp value is converted to pixels and then truncated to an int.
            lineView.setHeight((int) AndroidUtils.dpToPx(lineInfo.height));
        }
    }
}
