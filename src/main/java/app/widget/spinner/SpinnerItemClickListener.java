/*
 * Handles a click in the spinner's drop-down. It maps the clicked row to its index in the full
 * list and records that index on both the spinner and its adapter. It then shows the item's text,
 * closes the drop-down and reports the choice to the item-selected listener.
 */
package app.widget.spinner;

import android.view.View;
import android.widget.AdapterView;

import com.fgs.common.widget.spinner.PullSpinner;

public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

    public final PullSpinner spinner;

    public SpinnerItemClickListener(PullSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // 列表中不包含当前选中项，其后的位置需后移一位
        int realPosition = position;
        // Example: with selectedIndex 1, clicking row 1 selects index 2, while row 0 stays index
        // 0.
        if (position >= spinner.selectedIndex
                && position < spinner.adapter.getCount()) {
            realPosition++;
        }

        spinner.selectedIndex = realPosition;
        spinner.nothingSelected = false;   // selected

        // 回调 1
        Object obj = spinner.adapter.getRawItem(realPosition);
        // Setting the adapter's selectedPosition makes getItem hide the newly chosen item the next
        // time the list opens.
        spinner.adapter.selectedPosition = realPosition;
        PullSpinner.setSelectedText(spinner, obj);

        // 回调 2 隐藏
        spinner.dismissDropDown();

        // 回调 3 选中 item 事件
        PullSpinner.OnItemSelectedListener onItemSelectListener = spinner.onItemSelectedListener;
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelected(spinner, realPosition, id, obj);
        }
    }
}
