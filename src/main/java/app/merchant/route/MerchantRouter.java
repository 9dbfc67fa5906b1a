/*
 * Opens the merchant entry and merchant edit screens, letting each implementation choose which
 * activities start.
 */
package app.merchant.route;

import android.content.Context;

import com.lanbefen.welrarel.mvp.model.enty.MerchantInfo;

public interface MerchantRouter {
    void openMerchantIn(Context context);

    void openMerchantEdit(Context context, MerchantInfo merchantInfo);
}
