/*
 * Restores the filter panel to its defaults. Weight and time select their first entry, the
 * goods-type and follow selections are cleared, ScreenInfo is cleared, and both date items are
 * blanked.
 */
package app.goods.screen;

import android.view.View;

/**
 * 重置
 */
public class ResetClickListener implements View.OnClickListener {
    public final GoodsScreenView screen;

    public ResetClickListener(GoodsScreenView screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.weightAdapter.toggleSelection(0);
        screen.timeAdapter.toggleSelection(0);
        screen.goodsTypeAdapter.clearSelection();
        screen.followAdapter.clearSelection();
        // Resets the flag together with the follow adapter, so the next follow click turns the
        // filter on again.
        screen.followSelected = false;
        screen.screenInfo.followType = "";
        screen.screenInfo.clear();

        // Only the displayed text is blanked; cached date pickers are kept for reuse.
        screen.startTimeItem.setContent("");
        screen.endTimeItem.setContent("");
    }
}
