/*
 * Opens the GM-variant merchant screens. The entry activity gets no extras, and the edit activity
 * gets the merchant's id.
 */
package app.merchant.route.gm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanbefen.welrarel.mvp.model.enty.MerchantInfo;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm.GMMerchantEditActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm.GMMerchantInActivity;

import app.merchant.route.MerchantRouter;

public class GmMerchantRouter implements MerchantRouter {
    @Override
    public void openMerchantIn(Context context) {
        context.startActivity(new Intent(context, GMMerchantInActivity.class));
    }

    @Override
    public void openMerchantEdit(Context context, MerchantInfo merchantInfo) {
        Intent intent = new Intent(context, GMMerchantEditActivity.class);
        Bundle bundle = new Bundle();
        // Only the id is passed, under the key "merchantId", the same key the business router
        // uses. A null merchantInfo throws before startActivity runs.
        bundle.putString("merchantId", merchantInfo.merchantId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
