package app.api;

import com.fgs.common.CommonResponse;
import com.fgs.common.entity.UpdateInfo;
import com.lanbefen.welrarel.bean.CertificateDurationBean;
import com.lanbefen.welrarel.bean.ChangeBankCardBean;
import com.lanbefen.welrarel.bean.SaveOpenBean;
import com.lanbefen.welrarel.bean.WXRequestBean;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;
import com.lanbefen.welrarel.mvp.model.enty.DriverAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.LeaderAgreeBean;
import com.lanbefen.welrarel.mvp.model.enty.MessageData;
import com.lanbefen.welrarel.mvp.model.enty.VehicleAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;
import com.lanbefen.welrarel.mvp.model.enty.capital.CapitalDetailData;
import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteData;
import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteInfo;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultData;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;
import com.lanbefen.welrarel.mvp.model.enty.evaluation.EvaluationData;
import com.lanbefen.welrarel.mvp.model.enty.evaluation.EvaluationInfo;
import com.lanbefen.welrarel.mvp.model.enty.feedBack.FeedBackInfo;
import com.lanbefen.welrarel.mvp.model.enty.feedBack.FeedBackTypeInfo;
import com.lanbefen.welrarel.mvp.model.enty.follow.FollowData;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsDataList;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;
import com.lanbefen.welrarel.mvp.model.enty.message.MessageQualityInfo;
import com.lanbefen.welrarel.mvp.model.enty.notice.NoticeData;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderData;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.CaptchaInfo;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.RegisterInfo;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.model.enty.vehicle.VehicleData;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.SavePhoneBean;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.VehicleLocationInfo;
import com.lanbefen.welrarel.mvp.model.enty.withdraw.WithdrawData;

import h.a.e_2;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface ApiService {

    /*****************************************司机端********************************************/
    // 用户模块接口
    // 注册登录
    @POST("account/registerLogin")
    e_2<CommonResponse> registerLogin(@QueryMap Map<String, String> headerMap);

    // 切换账号
    @POST("account/changeAccount")
    e_2<CommonResponse> changeAccount(@QueryMap Map<String, String> headerMap);


    // 测试账号
    @POST("account/testAccount")
    e_2<CommonResponse> testAccount(@QueryMap Map<String, String> headerMap);


    /*
     * fgs.common数据接口
     * */
    // 版本检查
    @GET("version/check")
    e_2<CommonResponse<UpdateInfo>> checkDriverPatch(@QueryMap Map<String, String> headerMap);


    /*
     * 登录接口
     * */
    // 免费注册
    @POST("smc/driver/register")
    e_2<CommonResponse> register(@Body RegisterInfo info);

    // 获取验证码
    @POST("account/getSMSCode")
    e_2<CommonResponse> getSMSCode(@Body CaptchaInfo info);

    // 退出登录
    @GET("account/logout")
    e_2<CommonResponse> logout();

    // 重置密码
    @POST("account/resetPwd")
    e_2<CommonResponse> resetPwd(@QueryMap Map<String, String> headerMap);

    /*
     * 司机信息
     * */
    // 获取司机信息
    @GET("smc/driver/driverinfo")
    e_2<CommonResponse<UserInfo>> getDriverInfo();

    // 获取司机认证信息
    @GET("smc/driver/driverModel")
    e_2<CommonResponse<DriverAuthInfo>> getDriverModel(@QueryMap Map<String, String> headerMap);

    // 提交司机认证信息
    @POST("smc/driver/driverUpdate")
    e_2<CommonResponse> driverUpdate(@Body DriverAuthInfo driverAuthInfo);

    // 修改密码
    @POST("account/updatePwd")
    e_2<CommonResponse> updatePwd(@QueryMap Map<String, String> headerMap);

    // 更新司机设置头像
    @POST("account/updateavatar")
    e_2<CommonResponse> updateavatar(@QueryMap Map<String, String> headerMap);

    // 添加会员
    @POST("mypay/register")
    e_2<CommonResponse> register(@Body BusinessMerchantInfo businessMerchantReq);

    // 更新会员
    @POST("mypay/updateMerchant")
    e_2<CommonResponse> updateMerchant(@Body BusinessMerchantInfo businessMerchantReq);

    // 上传照片
    @POST("mypay/uploadPhoto")
    e_2<CommonResponse> uploadPhoto(@QueryMap Map<String, String> headerMap);

    // 获取会员绑定卡信息
    @GET("smc/driver/getMerchant")
    e_2<CommonResponse> getMerchant();

    // 查询子账户信息
    @POST("abcpay/SubAccQuery")
    e_2<CommonResponse> SubAccQuery(@QueryMap Map<String, String> headerMap);

    // 提现申请
    @POST("mypay/withdrawApply")
    e_2<CommonResponse> withdrawApply(@QueryMap Map<String, String> headerMap);

    // 手机验证码确认提现
    @POST("mypay/withdrawApplyConfirm")
    e_2<CommonResponse> withdrawApplyConfirm(@QueryMap Map<String, String> headerMap);

    // 资金明细
    @GET("smc/driver/capitalList")
    e_2<CommonResponse<CapitalDetailData>> capitalList(@QueryMap Map<String, String> headerMap);

    // 提现申请列表
    @GET("smc/driver/mypaywithdrawList")
    e_2<CommonResponse<WithdrawData>> mypaywithdrawList(@QueryMap Map<String, String> headerMap);

    // 手机验证码
    @POST("mypay/sendsmscode")
    e_2<CommonResponse> sendsmscode(@QueryMap Map<String, String> headerMap);

    // 通知公告
    @GET("smc/platformnotice/list")
    e_2<CommonResponse<NoticeData>> platformNoticeList(@QueryMap Map<String, String> headerMap);

    // 意见反馈类型列表
    @GET("smc/feedback/get_type")
    e_2<CommonResponse<List<FeedBackTypeInfo>>> feedBackTypeList();

    // 意见反馈
    @POST("smc/feedback")
    e_2<CommonResponse> addFeedback(@Body FeedBackInfo feedBackInfo);

    // 更新常用路线状态
    @POST("smc/driver/driverRoutesStatus")
    e_2<CommonResponse> driverRoutesStatus(@QueryMap Map<String, String> headerMap);

    // 司机地址(修改、添加)
    @POST("smc/driver/driverRoutesAddOrUpdate")
    e_2<CommonResponse> driverRoutesUpdateOrAdd(@Body CommonRouteInfo commonRouteInfo);

    // 司机地址列表
    @GET("smc/driver/driverRouteslist")
    e_2<CommonResponse<CommonRouteData>> driverRouteslist(@QueryMap Map<String, String> headerMap);

    // 认证车辆
    @POST("smc/drivercar/CarAddOrUpdate")
    e_2<CommonResponse> addOrUpdateCar(@Body VehicleAuthInfo vehicleAuthInfo);

    // 车辆列表
    @GET("smc/drivercar/carlist")
    e_2<CommonResponse<VehicleData>> getCarList(@QueryMap Map<String, String> headerMap);

    // 添加意见反馈
    @POST("smc/feedback/saveDetail")
    e_2<CommonResponse> feedBackPostDetail(@Body ConsultInfo consultInfo);

    // 意见反馈列表
    @GET("smc/feedback/list")
    e_2<CommonResponse<ConsultData>> feedBackListPost(@QueryMap Map<String, String> headerMap);

    // 意见反馈
    @POST("smc/feedback")
    e_2<CommonResponse> feedBackPost(@Body ConsultInfo consultInfo);

    // 意见反馈详情
    @GET("smc/feedback")
    e_2<CommonResponse<ConsultInfo>> feedBackGet(@QueryMap Map<String, String> headerMap);

    // 保存司机定位
    @POST("smc/location")
    e_2<CommonResponse> savePushGeo(@Body VehicleLocationInfo vehicleLocationInfo);

    // 设置默认车辆
    @POST("smc/drivercar/Cardefaultvehicle")
    e_2<CommonResponse> Cardefaultvehicle(@QueryMap Map<String, String> headerMap);

    // 订单列表
    @GET("smc/ordersource/websiteorderlist")
    e_2<CommonResponse<OrderData>> orderList(@QueryMap Map<String, String> headerMap);

    // 货源分享
    @GET("smc/ordersource/websitesourceshare")
    e_2<CommonResponse<GoodsInfo>> webSiteSourceShare(@QueryMap Map<String, String> headerMap);

    // 货源列表
    @GET("smc/ordersource/websitesourcelist")
    e_2<CommonResponse<GoodsDataList>> websitesourcelist(@QueryMap Map<String, String> headerMap);

    // 获取车辆详情
    @GET("smc/drivercar/getCarModel")
    e_2<CommonResponse<VehicleAuthInfo>> getCarModel(@QueryMap Map<String, String> headerMap);

    // 货源抢单
    @POST("smc/ordersource/robOrder")
    e_2<CommonResponse> robOrder(@QueryMap Map<String, Object> headerMap);

    // 更新调度异常
    @POST("smc/ordersource/updateDispatchExcept")
    e_2<CommonResponse> updateDispatchExcept(@QueryMap Map<String, String> headerMap);

    // 查询证件到期天数
    @GET("smc/driver/getCertificateEndDays")
    e_2<CommonResponse<CertificateDurationBean>> getCertificateEndTime(@QueryMap Map<String, String> headerMap);

    // 修改声音设置
    @POST("smc/driver/updateIsSoundById")
    e_2<CommonResponse> updateIsSoundById(@QueryMap Map<String, String> headerMap);

    // 读取短信
    @POST("smc/sms/readSms")
    e_2<CommonResponse> readSms(@QueryMap Map<String, String> headerMap);

    // 短信消息
    @GET("smc/sms/list")
    e_2<CommonResponse<MessageData>> listSms(@QueryMap Map<String, String> headerMap);

    // 最新一条反馈
    @GET("smc/feedback/topNewFeedbackOne")
    e_2<CommonResponse<ConsultInfo>> feedBackTopOneFeedBack(@QueryMap Map<String, String> headerMap);

    // 轨迹点
    @GET("sinoiov/vLastLocationV3")
    e_2<CommonResponse> vLastLocation(@QueryMap Map<String, String> headerMap);

    // 字典
    @GET("dict/listbypid")
    e_2<CommonResponse<List<DictionaryInfo>>> getListDict(@QueryMap Map<String, String> headerMap);

    // 车辆默认
    @POST("smc/drivercar/makeAnchor")
    e_2<CommonResponse> makeAnchor(@QueryMap Map<String, String> headerMap);

    // 更新签名图片
    @POST("smc/drivercar/updateSignImageById")
    e_2<CommonResponse> updateSignImageById(@QueryMap Map<String, String> headerMap);

    // 解绑司机车辆
    @POST("smc/drivercar/delbinddriver")
    e_2<CommonResponse> delbinddriver(@QueryMap Map<String, String> headerMap);

    // 校验短信验证码和随机金额
    @Multipart
    @POST("abcpay/VerifyMessageCodeAndRandomAmount")
    e_2<CommonResponse> VerifyMessageCodeAndRandomAmount(@PartMap Map<String, RequestBody> partMap);

    // 查看绑定的银行卡
    @GET("smc/driver/getBindBankModel")
    e_2<CommonResponse<LeaderAgreeBean>> getBindBankModel(@QueryMap Map<String, String> headerMap);

    // 更新子商户状态
    @Multipart
    @POST("abcpay/UpdateSubMerchantStatus")
    e_2<CommonResponse> UpdateSubMerchantStatus(@PartMap Map<String, RequestBody> partMap);

    // 提交市场跟进
    @POST("smc/driver/driverFollowCustomer")
    e_2<CommonResponse> driverFollowCustomer(@QueryMap Map<String, Object> headerMap);

    // 删除市场跟进
    @POST("smc/driver/deletesDriverFollow")
    e_2<CommonResponse> deletesDriverFollow(@QueryMap Map<String, Object> headerMap);

    // 市场跟进列表
    @GET("smc/driver/driverFollowCustomerlist")
    e_2<CommonResponse<FollowData>> driverFollowCustomerlist(@QueryMap Map<String, String> headerMap);

    // 绑定银行卡
    @Multipart
    @POST("abcpay/regSubMerInfo")
    e_2<CommonResponse> regSubMerInfo(@PartMap Map<String, RequestBody> partMap);

    // 发送短信
    @Multipart
    @POST("abcpay/SendMobileMessageForSubMer")
    e_2<CommonResponse> SendMobileMessageForSubMer(@PartMap Map<String, RequestBody> partMap);

    // 查询签约结果
    @Multipart
    @POST("abcpay/QrySubMerchantInfo")
    e_2<CommonResponse> QrySubMerchantInfo(@PartMap Map<String, RequestBody> partMap);

    // 行驶证识别
    @GET("smc/drivercar/vehicleLicenseOCR")
    e_2<CommonResponse> vehicleLicenseOCR(@QueryMap Map<String, String> headerMap);

    // 微信支付
    @POST("onlinepay/wepay")
    e_2<CommonResponse<WXRequestBean>> wepay(@QueryMap Map<String, String> headerMap);

    // 支付宝支付
    @POST("onlinepay/alipay")
    e_2<CommonResponse> alipay(@QueryMap Map<String, String> headerMap);

    //  支付宝支付状态
    @GET("onlinepay/alipay/status")
    e_2<CommonResponse> alipayStatus(@QueryMap Map<String, String> headerMap);

    // 测试微信支付
    @POST("onlinepay/wepay/test")
    e_2<CommonResponse> wepayTest(@QueryMap Map<String, String> headerMap);

    /*
     * 订单合作接口
     * */
    // 获取网站订单详情
    @GET("smc/ordersource/websiteordermodel")
    e_2<CommonResponse<OrderInfo>> getWebsiteOrderModel(@QueryMap Map<String, String> headerMap);

    // 到达目的地
    @POST("smc/ordersource/websiteordersend")
    e_2<CommonResponse> websiteordersend(@QueryMap Map<String, String> headerMap);

    // 到达装货地
    @POST("smc/ordersource/websiteorderreceive")
    e_2<CommonResponse> websiteorderreceive(@QueryMap Map<String, String> headerMap);

    // 司机订单提交
    @POST("smc/ordersource/websitedriverfc")
    e_2<CommonResponse> websitedriverfc(@QueryMap Map<String, String> headerMap);

    // 提交评价
    @POST("smc/order/evaluate")
    e_2<CommonResponse> evaluate(@Body EvaluationInfo evaluationInfo);

    // 评价查询
    @GET("smc/order/evaluate/searchList")
    e_2<CommonResponse<EvaluationData>> searchList(@QueryMap Map<String, String> headerMap);

    // 网站取消订单
    @POST("smc/ordersource/websiteordercancel")
    e_2<CommonResponse> websiteordercancel(@QueryMap Map<String, Object> headerMap);

    // 撤销取消订单
    @POST("smc/ordersource/websiteorderRevokeCancel")
    e_2<CommonResponse> websiteorderRevokeCancel(@QueryMap Map<String, String> headerMap);

    // 推送历史信息保存
    @POST("smc/ordersource/history")
    e_2<CommonResponse> ordersourceHistory(@Body SaveOpenBean saveOpenBean);

    // 图片上传
    @POST("smc/ordersource/updatePicture")
    e_2<CommonResponse> updatePicture(@QueryMap Map<String, String> headerMap);

    // 拨号记录
    @GET("smc/phonerecord/list")
    e_2<CommonResponse> phoneRecordList(@QueryMap Map<String, String> headerMap);

    // 保存通话记录
    @POST("smc/phonerecord")
    e_2<CommonResponse> phoneRecord(@Body SavePhoneBean savePhoneBean);


    /**
     * Sends the whole ChangeBankCardBean as the request body through the Retrofit converter.
     * deleteBankCardByUserId just below identifies the card only through query parameters. If
     * AuthInterceptor is on this client, neither path matches its exemption list, so both carry
     * the stored token.
     */
    @POST("smc/driver/updateBankCardByUserId")
    e_2<CommonResponse> updateBankCardByUserId(@Body ChangeBankCardBean changeBankCardBean);

    // 删除银行卡
    @POST("smc/driver/deleteBankCardByUserId")
    e_2<CommonResponse> deleteBankCardByUserId(@QueryMap Map<String, String> queryMap);

    // 各类消息数量
    @GET("smc/sms/smsTypeTotal")
    e_2<CommonResponse<List<MessageQualityInfo>>> smsTypeTotal();

    // 删除信息
    @POST("smc/sms/deletesSms")
    e_2<CommonResponse> deletesSms(@QueryMap Map<String, String> headerMap);
}
