/*
 * Single-choice city list bound to item_city. Each row shows the text from getDisplayText and is
 * marked selected when its position equals selectedPosition, which is inherited from
 * BaseRecyclerAdapter. setSelectedPosition moves that index and redraws the list, and
 * getSelectedText reads the item at that index.
 */
package app.select;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.welrarel.R;
import app.model.SelectItem;
import common.adapter.base.BaseRecyclerAdapter;
import app.resources.drawable.recycler.adapter.BaseViewHolder;

public class CitySingleAdapter<T> extends BaseRecyclerAdapter {


    public SparseBooleanArray selectedItems;
    public int lastIndex = 0;


    public CitySingleAdapter() {
        selectedItems = new SparseBooleanArray();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_city;
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        int viewId = R.id.item_city_textView;
        String str = getDisplayText(item);

        View view = viewHolder.getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(str);
        }
        viewHolder.setSelected(R.id.item_city_textView, selectedPosition == position);
    }

    public String getSelectedText() {
        return getDisplayText(getItem(selectedPosition));
    }

    /**
     * Null items show as an empty string, a SelectItem supplies its own text, and anything else
     * falls back to toString. The method is final, so bindItem and getSelectedText always produce
     * the same text.
     */
    public final String getDisplayText(Object item) {
        if (item == null)
            return "";

        if (item instanceof SelectItem) {
            return ((SelectItem) item).getSelectItemText();
        }
        return item.toString();
    }

    public boolean setSelectedPosition(int position) {
        // Returns false and skips the redraw when the position is already selected. Otherwise
        // notifyDataSetChanged redraws every row, so both the old and the new row update.
        if (position == selectedPosition)
            return false;
        selectedPosition = position;
        notifyDataSetChanged();
        return true;
    }
}
