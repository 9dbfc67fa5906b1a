/*
 * When the confirm button is clicked, passes the screen's shared filter state to the screen's
 * confirm listener.
 */
package app.goods.screen;

import android.view.View;

/**
 * 确认货源筛选条件
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final GoodsScreenView screen;

    public ConfirmClickListener(GoodsScreenView screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing.
        if (screen.listener != null) {
            screen.listener.onScreenConfirmed(screen.screenInfo);
        }
    }
}
