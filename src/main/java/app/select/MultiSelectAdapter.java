/*
 * Tag list bound to adapter_flexbox_layout_item that supports single or multiple choice. In multi
 * mode, each position's checked state lives in selectedItems, and toggleSelection flips it,
 * undoing the flip if maxSelectCount is exceeded. In single mode, the inherited selectedPosition
 * holds the one chosen row. bindItem reads whichever store matches multiSelect, so changing the
 * mode makes rows show the other store.
 */
package app.select;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.welrarel.R;
import app.android.util.AndroidUtils;
import app.model.SelectItem;
import common.adapter.base.BaseRecyclerAdapter;
import app.resources.drawable.recycler.adapter.BaseViewHolder;

import java.util.List;

public class MultiSelectAdapter<T> extends BaseRecyclerAdapter {

    /**
     * A value of 0 or less means no limit, because the limit check only runs when this is above 0.
     */
    public int maxSelectCount = 0;
    // 多选
    public boolean multiSelect;

    public SparseBooleanArray selectedItems;

    //刷新
    public boolean refreshing;
    //加载
    public boolean loadingMore;

    public MultiSelectAdapter() {
        selectedItems = new SparseBooleanArray();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_flexbox_layout_item;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        int viewId = R.id.tv_tag;
        String str;
        if (item == null) {
            str = "";
        } else if (item instanceof SelectItem) {
            str = ((SelectItem) item).getSelectItemText();
        } else {
            str = item.toString();
        }

        View view = viewHolder.getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(str);
        }
        if (multiSelect) {
            viewHolder.setSelected(viewId, selectedItems.get(position));
        } else {
            viewHolder.setSelected(viewId, selectedPosition == position);
        }
    }

    /**
     * Replaces the contents and clears both loading flags. Selections are kept by position, so a
     * new list inherits the old checked indexes.
     */
    public void setItems(List<T> itemList) {
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
        refreshing = false;
        loadingMore = false;
    }

    /**
     * Indicates the item at the position selected to choose
     */
    public boolean toggleSelection(int position) {
        if (multiSelect) {
            if (multiSelect) {
                // append also stores false entries, so selectedItems.size() counts toggled
                // positions rather than checked ones. The loop below counts only true values in
                // positions 0 to getItemCount()-1.
                selectedItems.append(position, !selectedItems.get(position));
                notifyItemChanged(position);

                if (maxSelectCount > 0 && selectedItems.size() > 0) {
                    int allChooseTag = 0;
                    int total = getItemCount();
                    for (int i = 0; i < total; i++) {
                        boolean check = this.selectedItems.get(i);
                        if (check) {
                            allChooseTag++;
                        }
                    }
                    // Example: with maxSelectCount 3 and three rows checked, checking a fourth
                    // gives a count of 4. The toast shows the limit, and the second flip unchecks
                    // the row again.
                    if (allChooseTag > maxSelectCount) {
                        AndroidUtils.showToast("" + maxSelectCount + "");
                        // 选取超出限制,撤销改操作
                        selectedItems.append(position, !selectedItems.get(position));
                        notifyItemChanged(position);
                    }
                }
            }
            return multiSelect;
        } else {
            if (position == selectedPosition)
                return false;
            selectedPosition = position;
            notifyDataSetChanged();
            return true;
        }
    }

    /**
     * Clear the selection state effect
     */
    public void clearSelection() {
        // Clears only the multi-choice store; the single-mode selectedPosition is left unchanged.
        selectedItems.clear();
        notifyDataSetChanged();
    }

}
