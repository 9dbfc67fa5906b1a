/*
 * Closes the goods detail screen's popupWindow when the view it is attached to is clicked; nothing
 * else on the screen changes.
 */
package app.welrarel.listener;

import android.view.View;

import com.lanbefen.welrarel.mvp.ui.activity.GoodsDetailActivity;

public class GoodsDetailCloseClickListener implements View.OnClickListener {

    private final GoodsDetailActivity activity;

    public GoodsDetailCloseClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
