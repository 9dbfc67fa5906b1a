package app.welrarel.listener;

import android.view.View;

import com.lanbefen.welrarel.mvp.ui.activity.GoodsDetailActivity;

/**
 * 货物详情界面——关闭弹窗点击回调
 */
public class GoodsDetailDismissListener implements View.OnClickListener {
    public final GoodsDetailActivity activity;

    public GoodsDetailDismissListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Assumes popupWindow is set before any click. A null popup throws here.
        activity.popupWindow.dismiss();
    }
}
