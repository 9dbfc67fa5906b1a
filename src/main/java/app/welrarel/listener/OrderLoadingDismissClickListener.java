/*
 * Dismisses the loading screen's shiLiPopupWindow on click. The popup must be set on
 * OrderLoadingActivity before the click arrives.
 */
package app.welrarel.listener;

import android.view.View;

import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;

public class OrderLoadingDismissClickListener implements View.OnClickListener {

    private final OrderLoadingActivity activity;

    public OrderLoadingDismissClickListener(OrderLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shiLiPopupWindow.dismiss();
    }
}
