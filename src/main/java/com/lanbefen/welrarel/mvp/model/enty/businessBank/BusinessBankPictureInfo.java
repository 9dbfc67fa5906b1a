/*
 * Pairs a merchant order number with the download link of a certificate photo.
 */
package com.lanbefen.welrarel.mvp.model.enty.businessBank;

public class BusinessBankPictureInfo {
    /**
     * OutTradeNo（string）:商户订单号,唯一
     * <p>
     * PhotoUrl（string）:证件照片下载链接
     */
    public String OutTradeNo;
    public String PhotoUrl;

}
