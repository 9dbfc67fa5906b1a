/*
 * Holds only a merchant identifier string.
 */
package com.lanbefen.welrarel.mvp.model.enty;

public class MerchantInfo {
    //商户号
    public String merchantId;
}
