/*
 * Opens the deposit payment screen from the goods detail popup and passes the order number and
 * deposit amount. If no order number is known, it shows a toast instead.
 */
package app.welrarel.listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanbefen.welrarel.mvp.ui.activity.GoodsDetailActivity;
import com.lanbefen.welrarel.mvp.ui.activity.ToPayActivity;

public class GoodsDetailPayClickListener implements View.OnClickListener {

    private final GoodsDetailActivity activity;

    public GoodsDetailPayClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // isEmpty also covers null; in that case the popup stays open.
        if (TextUtils.isEmpty(activity.payInfo)) {
            Toast.makeText(activity, "为获取到订单号", Toast.LENGTH_SHORT).show();
        } else {
            Bundle depositBundle = new Bundle();
            depositBundle.putString("payListNum", activity.payInfo);
            // The amount is sent as its string form under moneyNum, next to the order number under
            // payListNum.
            depositBundle.putString("moneyNum", activity.depositAmount + "");
            activity.openActivity(ToPayActivity.class, depositBundle);
            // The popup is dismissed only after ToPayActivity has been opened.
            activity.popupWindow.dismiss();
        }
    }
}
