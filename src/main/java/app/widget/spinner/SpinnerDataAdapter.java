/*
 * Spinner adapter whose drop-down leaves out the currently selected item. getCount reports one
 * fewer than the list size, and getItem shifts positions at or after the inherited
 * selectedPosition up by one. getRawItem reads the list unshifted and returns null outside its
 * bounds.
 */
package app.widget.spinner;

import android.content.Context;

import app.model.SelectItem;
import com.fgs.common.widget.spinner.BaseSpinnerAdapter;

import java.util.List;

public class SpinnerDataAdapter<T> extends BaseSpinnerAdapter<T> {
    public final List<T> items;

    public SpinnerDataAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public T getRawItem(int currentPosition) {
        if (items == null || currentPosition < 0 || currentPosition > items.size() - 1)
            return null;
        return items.get(currentPosition);
    }

    @Override
    public String getItemText(int position) {
        T t = getItem(position);
        if (t instanceof String) {
            return t.toString();
        }
        if (t instanceof SelectItem) {
            return ((SelectItem) t).getSelectItemText();
        }
        return getItem(position).toString();
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items != null ? (items.size() - 1) : 0;
    }

    /**
     * Example: with items a, b, c, d and selectedPosition 1, the drop-down shows three rows, and
     * positions 0, 1 and 2 give a, c and d.
     */
    @Override
    public T getItem(int position) {
        // 跳过当前选中项
        if (position >= this.selectedPosition)
            return items.get(position + 1);
        else
            return items.get(position);
    }

}
