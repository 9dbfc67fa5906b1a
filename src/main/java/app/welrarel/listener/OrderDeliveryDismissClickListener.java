/*
 * Dismisses the delivery screen's shiliPopup on click, with no other effect. The popup must
 * already be set on the activity when the click arrives.
 */
package app.welrarel.listener;

import android.view.View;

import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;

public class OrderDeliveryDismissClickListener implements View.OnClickListener {

    private final OrderDeliveryActivity activity;

    public OrderDeliveryDismissClickListener(OrderDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shiliPopup.dismiss();
    }
}
