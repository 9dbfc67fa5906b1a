/*
 * Parses the clicked weight label's text into min and max weight strings in ScreenInfo.
 */
package app.goods.screen;

import android.view.View;

import common.adapter.base.BaseRecyclerAdapter;

public class WeightFilterListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final GoodsScreenView screen;

    public WeightFilterListener(GoodsScreenView screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        String weight = (String) data;
        screen.weightAdapter.toggleSelection(position);

        // Matching is on the label text, so the wording in the weight array drives the result. For
        // example, "5-10" gives min "5" and max "10", and "20~" gives min "20" and no max. A label
        // that fits none of the three forms leaves the weights as they were.
        if (weight.equals("不限")) {
            screen.screenInfo.minWeight = "";
            screen.screenInfo.maxWeight = "";
        } else if (weight.contains("-")) {
            String[] weights = weight.split("-");
            screen.screenInfo.minWeight = weights[0];
            screen.screenInfo.maxWeight = weights[1];
        } else if (weight.contains("~")) {
            String[] weights = weight.split("~");
            screen.screenInfo.minWeight = weights[0];
            screen.screenInfo.maxWeight = "";
        }
    }
}
