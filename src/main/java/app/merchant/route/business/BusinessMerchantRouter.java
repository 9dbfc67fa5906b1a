/*
 * Opens the business-variant merchant screens. The entry activity starts with no extras, and the
 * edit activity starts with the merchant's id in a bundle.
 */
package app.merchant.route.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanbefen.welrarel.mvp.model.enty.MerchantInfo;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.business.BusinessMerchantEditActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.business.BusinessMerchantInActivity;

import app.merchant.route.MerchantRouter;

public class BusinessMerchantRouter implements MerchantRouter {

    @Override
    public void openMerchantIn(Context context) {
        context.startActivity(new Intent(context, BusinessMerchantInActivity.class));
    }

    @Override
    public void openMerchantEdit(Context context, MerchantInfo merchantInfo) {
        Intent intent = new Intent(context, BusinessMerchantEditActivity.class);
        Bundle bundle = new Bundle();
        // Only the id travels, under the key "merchantId", and the edit activity has to read that
        // same key. A null merchantInfo throws here, before any activity starts.
        bundle.putString("merchantId", merchantInfo.merchantId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
