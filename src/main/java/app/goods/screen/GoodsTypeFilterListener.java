/*
 * Rebuilds the goods-type filter after each click. It toggles the clicked item, walks every
 * adapter position, collects the text of each selected item, and joins the texts with commas into
 * goodsType. Because the whole selection is read each time, the string stays correct whatever
 * order items are toggled in.
 */
package app.goods.screen;

import android.view.View;

import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;

import java.util.ArrayList;
import java.util.List;

import app.model.SelectItem;
import app.select.MultiSelectAdapter;
import common.adapter.base.BaseRecyclerAdapter;

/**
 * 货物类型
 */
public class GoodsTypeFilterListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final GoodsScreenView screen;

    public GoodsTypeFilterListener(GoodsScreenView screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        DictionaryInfo dictionaryInfo = (DictionaryInfo) data;
        screen.goodsTypeAdapter.toggleSelection(position);

        // 收集所有已选中条目的文字
        MultiSelectAdapter adapter = screen.goodsTypeAdapter;
        List<String> selectedItems = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // This is the adapter's per-position selection state, not the local list of the same
            // name.
            if (adapter.selectedItems.get(i)) {
                Object item = adapter.getItem(i);
                String text = "";
                if (item != null) {
                    // SelectItem entries supply their own label, other objects fall back to
                    // toString(), and a null item adds an empty string.
                    if (item instanceof SelectItem) {
                        text = ((SelectItem) item).getSelectItemTextValue();
                    } else {
                        text = item.toString();
                    }
                }
                selectedItems.add(text);
            }
        }

        String selection = "";
        if (selectedItems.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < selectedItems.size(); i++) {
                stringBuilder.append(selectedItems.get(i)).append(",");
            }
            // Drops the trailing comma: with "A" and "B" selected the builder holds "A,B," and
            // goodsType becomes "A,B". With nothing selected, goodsType is "".
            selection = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        }
        screen.screenInfo.goodsType = selection;
    }
}
