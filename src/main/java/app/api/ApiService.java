/*
 * Declares the HTTP endpoints as a Retrofit interface: Retrofit generates the implementation, and
 * each method returns an RxJava Observable that runs the request when subscribed and emits the
 * parsed CommonResponse, typed by its payload where one is declared. Arguments reach the server in
 * three ways. Map entries marked @QueryMap become URL query parameters, even on POST. @Body
 * objects are serialized by the Retrofit instance's converter. @PartMap entries each become one
 * part of a multipart body. AuthInterceptor, in the same package, adds an Authorization header to
 * these calls, except those whose URL contains one of the substrings it checks.
 */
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

import io.reactivex.Observable;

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
    Observable<CommonResponse> registerLogin(@QueryMap Map<String, String> headerMap);

    // 切换账号
    @POST("account/changeAccount")
    Observable<CommonResponse> changeAccount(@QueryMap Map<String, String> headerMap);


    // 测试账号
    @POST("account/testAccount")
    Observable<CommonResponse> testAccount(@QueryMap Map<String, String> headerMap);


    /*
     * fgs.common数据接口
     * */
    // 版本检查
    @GET("version/check")
    Observable<CommonResponse<UpdateInfo>> checkVersion(@QueryMap Map<String, String> headerMap);


    /*
     * 登录接口
     * */
    // 免费注册
    @POST("smc/driver/register")
    Observable<CommonResponse> register(@Body RegisterInfo info);

    // 获取验证码
    @POST("account/getSMSCode")
    Observable<CommonResponse> getSMSCode(@Body CaptchaInfo info);

    // 退出登录
    @GET("account/logout")
    Observable<CommonResponse> logout();

    // 重置密码
    @POST("account/resetPwd")
    Observable<CommonResponse> resetPwd(@QueryMap Map<String, String> headerMap);

    /*
     * 司机信息
     * */
    // 获取司机信息
    @GET("smc/driver/driverinfo")
    Observable<CommonResponse<UserInfo>> getDriverInfo();

    // 获取司机认证信息
    @GET("smc/driver/driverModel")
    Observable<CommonResponse<DriverAuthInfo>> getDriverModel(@QueryMap Map<String, String> headerMap);

    // 提交司机认证信息
    @POST("smc/driver/driverUpdate")
    Observable<CommonResponse> driverUpdate(@Body DriverAuthInfo driverAuthInfo);

    // 修改密码
    @POST("account/updatePwd")
    Observable<CommonResponse> updatePwd(@QueryMap Map<String, String> headerMap);

    // 更新司机设置头像
    @POST("account/updateavatar")
    Observable<CommonResponse> updateavatar(@QueryMap Map<String, String> headerMap);

    // 添加会员
    @POST("mypay/register")
    Observable<CommonResponse> register(@Body BusinessMerchantInfo businessMerchantReq);

    // 更新会员
    @POST("mypay/updateMerchant")
    Observable<CommonResponse> updateMerchant(@Body BusinessMerchantInfo businessMerchantReq);

    // 上传照片
    @POST("mypay/uploadPhoto")
    Observable<CommonResponse> uploadPhoto(@QueryMap Map<String, String> headerMap);

    // 获取会员绑定卡信息
    @GET("smc/driver/getMerchant")
    Observable<CommonResponse> getMerchant();

    // 查询子账户信息
    @POST("abcpay/SubAccQuery")
    Observable<CommonResponse> SubAccQuery(@QueryMap Map<String, String> headerMap);

    // 提现申请
    @POST("mypay/withdrawApply")
    Observable<CommonResponse> withdrawApply(@QueryMap Map<String, String> headerMap);

    // 手机验证码确认提现
    @POST("mypay/withdrawApplyConfirm")
    Observable<CommonResponse> withdrawApplyConfirm(@QueryMap Map<String, String> headerMap);

    // 资金明细
    @GET("smc/driver/capitalList")
    Observable<CommonResponse<CapitalDetailData>> capitalList(@QueryMap Map<String, String> headerMap);

    // 提现申请列表
    @GET("smc/driver/mypaywithdrawList")
    Observable<CommonResponse<WithdrawData>> mypaywithdrawList(@QueryMap Map<String, String> headerMap);

    // 手机验证码
    @POST("mypay/sendsmscode")
    Observable<CommonResponse> sendsmscode(@QueryMap Map<String, String> headerMap);

    // 通知公告
    @GET("smc/platformnotice/list")
    Observable<CommonResponse<NoticeData>> platformNoticeList(@QueryMap Map<String, String> headerMap);

    // 意见反馈类型列表
    @GET("smc/feedback/get_type")
    Observable<CommonResponse<List<FeedBackTypeInfo>>> feedBackTypeList();

    // 意见反馈
    @POST("smc/feedback")
    Observable<CommonResponse> addFeedback(@Body FeedBackInfo feedBackInfo);

    // 更新常用路线状态
    @POST("smc/driver/driverRoutesStatus")
    Observable<CommonResponse> driverRoutesStatus(@QueryMap Map<String, String> headerMap);

    // 司机地址(修改、添加)
    @POST("smc/driver/driverRoutesAddOrUpdate")
    Observable<CommonResponse> driverRoutesUpdateOrAdd(@Body CommonRouteInfo commonRouteInfo);

    // 司机地址列表
    @GET("smc/driver/driverRouteslist")
    Observable<CommonResponse<CommonRouteData>> driverRouteslist(@QueryMap Map<String, String> headerMap);

    // 认证车辆
    @POST("smc/drivercar/CarAddOrUpdate")
    Observable<CommonResponse> addOrUpdateCar(@Body VehicleAuthInfo vehicleAuthInfo);

    // 车辆列表
    @GET("smc/drivercar/carlist")
    Observable<CommonResponse<VehicleData>> getCarList(@QueryMap Map<String, String> headerMap);

    // 添加意见反馈
    @POST("smc/feedback/saveDetail")
    Observable<CommonResponse> feedBackPostDetail(@Body ConsultInfo consultInfo);

    // 意见反馈列表
    @GET("smc/feedback/list")
    Observable<CommonResponse<ConsultData>> feedBackListPost(@QueryMap Map<String, String> headerMap);

    // 意见反馈
    @POST("smc/feedback")
    Observable<CommonResponse> feedBackPost(@Body ConsultInfo consultInfo);

    // 意见反馈详情
    @GET("smc/feedback")
    Observable<CommonResponse<ConsultInfo>> feedBackGet(@QueryMap Map<String, String> headerMap);

    // 保存司机定位
    @POST("smc/location")
    Observable<CommonResponse> saveLocation(@Body VehicleLocationInfo vehicleLocationInfo);

    // 设置默认车辆
    @POST("smc/drivercar/Cardefaultvehicle")
    Observable<CommonResponse> Cardefaultvehicle(@QueryMap Map<String, String> headerMap);

    // 订单列表
    @GET("smc/ordersource/websiteorderlist")
    Observable<CommonResponse<OrderData>> orderList(@QueryMap Map<String, String> headerMap);

    // 货源分享
    @GET("smc/ordersource/websitesourceshare")
    Observable<CommonResponse<GoodsInfo>> webSiteSourceShare(@QueryMap Map<String, String> headerMap);

    // 货源列表
    @GET("smc/ordersource/websitesourcelist")
    Observable<CommonResponse<GoodsDataList>> websitesourcelist(@QueryMap Map<String, String> headerMap);

    // 获取车辆详情
    @GET("smc/drivercar/getCarModel")
    Observable<CommonResponse<VehicleAuthInfo>> getCarModel(@QueryMap Map<String, String> headerMap);

    // 货源抢单
    @POST("smc/ordersource/robOrder")
    Observable<CommonResponse> robOrder(@QueryMap Map<String, Object> headerMap);

    // 更新调度异常
    @POST("smc/ordersource/updateDispatchExcept")
    Observable<CommonResponse> updateDispatchExcept(@QueryMap Map<String, String> headerMap);

    // 上报运单上传国家平台结果
    @POST("smc/ordersource/reportAction")
    Observable<CommonResponse> reportAction(@QueryMap Map<String, String> headerMap);

    // 查询证件到期天数
    @GET("smc/driver/getCertificateEndDays")
    Observable<CommonResponse<CertificateDurationBean>> getCertificateEndTime(@QueryMap Map<String, String> headerMap);

    // 修改声音设置
    @POST("smc/driver/updateIsSoundById")
    Observable<CommonResponse> updateIsSoundById(@QueryMap Map<String, String> headerMap);

    // 读取短信
    @POST("smc/sms/readSms")
    Observable<CommonResponse> readSms(@QueryMap Map<String, String> headerMap);

    // 短信消息
    @GET("smc/sms/list")
    Observable<CommonResponse<MessageData>> listSms(@QueryMap Map<String, String> headerMap);

    // 最新一条反馈
    @GET("smc/feedback/topNewFeedbackOne")
    Observable<CommonResponse<ConsultInfo>> feedBackTopOneFeedBack(@QueryMap Map<String, String> headerMap);

    // 轨迹点
    @GET("sinoiov/vLastLocationV3")
    Observable<CommonResponse> vLastLocation(@QueryMap Map<String, String> headerMap);

    // 字典
    @GET("dict/listbypid")
    Observable<CommonResponse<List<DictionaryInfo>>> listDictionaryByPid(@QueryMap Map<String, String> headerMap);

    // 车辆默认
    @POST("smc/drivercar/makeAnchor")
    Observable<CommonResponse> makeAnchor(@QueryMap Map<String, String> headerMap);

    // 更新签名图片
    @POST("smc/drivercar/updateSignImageById")
    Observable<CommonResponse> updateSignImageById(@QueryMap Map<String, String> headerMap);

    // 解绑司机车辆
    @POST("smc/drivercar/delbinddriver")
    Observable<CommonResponse> delbinddriver(@QueryMap Map<String, String> headerMap);

    // 校验短信验证码和随机金额
    @Multipart
    @POST("abcpay/VerifyMessageCodeAndRandomAmount")
    Observable<CommonResponse> VerifyMessageCodeAndRandomAmount(@PartMap Map<String, RequestBody> partMap);

    // 查看绑定的银行卡
    @GET("smc/driver/getBindBankModel")
    Observable<CommonResponse<LeaderAgreeBean>> getBindBankModel(@QueryMap Map<String, String> headerMap);

    // 更新子商户状态
    @Multipart
    @POST("abcpay/UpdateSubMerchantStatus")
    Observable<CommonResponse> UpdateSubMerchantStatus(@PartMap Map<String, RequestBody> partMap);

    // 提交市场跟进
    @POST("smc/driver/driverFollowCustomer")
    Observable<CommonResponse> driverFollowCustomer(@QueryMap Map<String, Object> headerMap);

    // 删除市场跟进
    @POST("smc/driver/deletesDriverFollow")
    Observable<CommonResponse> deletesDriverFollow(@QueryMap Map<String, Object> headerMap);

    // 市场跟进列表
    @GET("smc/driver/driverFollowCustomerlist")
    Observable<CommonResponse<FollowData>> driverFollowCustomerlist(@QueryMap Map<String, String> headerMap);

    // 绑定银行卡
    @Multipart
    @POST("abcpay/regSubMerInfo")
    Observable<CommonResponse> regSubMerInfo(@PartMap Map<String, RequestBody> partMap);

    // 发送短信
    @Multipart
    @POST("abcpay/SendMobileMessageForSubMer")
    Observable<CommonResponse> SendMobileMessageForSubMer(@PartMap Map<String, RequestBody> partMap);

    // 查询签约结果
    @Multipart
    @POST("abcpay/QrySubMerchantInfo")
    Observable<CommonResponse> QrySubMerchantInfo(@PartMap Map<String, RequestBody> partMap);

    // 行驶证识别
    @GET("smc/drivercar/vehicleLicenseOCR")
    Observable<CommonResponse> recognizeVehicleLicense(@QueryMap Map<String, String> headerMap);

    // 微信支付
    @POST("onlinepay/wepay")
    Observable<CommonResponse<WXRequestBean>> wepay(@QueryMap Map<String, String> headerMap);

    // 支付宝支付
    @POST("onlinepay/alipay")
    Observable<CommonResponse> alipay(@QueryMap Map<String, String> headerMap);

    //  支付宝支付状态
    @GET("onlinepay/alipay/status")
    Observable<CommonResponse> alipayStatus(@QueryMap Map<String, String> headerMap);

    // 测试微信支付
    @POST("onlinepay/wepay/test")
    Observable<CommonResponse> wepayTest(@QueryMap Map<String, String> headerMap);

    /*
     * 订单合作接口
     * */
    // 获取网站订单详情
    @GET("smc/ordersource/websiteordermodel")
    Observable<CommonResponse<OrderInfo>> getWebsiteOrderModel(@QueryMap Map<String, String> headerMap);

    // 到达目的地
    @POST("smc/ordersource/websiteordersend")
    Observable<CommonResponse> websiteordersend(@QueryMap Map<String, String> headerMap);

    // 到达装货地
    @POST("smc/ordersource/websiteorderreceive")
    Observable<CommonResponse> websiteorderreceive(@QueryMap Map<String, String> headerMap);

    // 司机订单提交
    @POST("smc/ordersource/websitedriverfc")
    Observable<CommonResponse> websitedriverfc(@QueryMap Map<String, String> headerMap);

    // 提交评价
    @POST("smc/order/evaluate")
    Observable<CommonResponse> evaluate(@Body EvaluationInfo evaluationInfo);

    // 评价查询
    @GET("smc/order/evaluate/searchList")
    Observable<CommonResponse<EvaluationData>> searchList(@QueryMap Map<String, String> headerMap);

    // 网站取消订单
    @POST("smc/ordersource/websiteordercancel")
    Observable<CommonResponse> websiteordercancel(@QueryMap Map<String, Object> headerMap);

    // 撤销取消订单
    @POST("smc/ordersource/websiteorderRevokeCancel")
    Observable<CommonResponse> websiteorderRevokeCancel(@QueryMap Map<String, String> headerMap);

    // 推送历史信息保存
    @POST("smc/ordersource/history")
    Observable<CommonResponse> ordersourceHistory(@Body SaveOpenBean saveOpenBean);

    // 图片上传
    @POST("smc/ordersource/updatePicture")
    Observable<CommonResponse> updatePicture(@QueryMap Map<String, String> headerMap);

    // 拨号记录
    @GET("smc/phonerecord/list")
    Observable<CommonResponse> phoneRecordList(@QueryMap Map<String, String> headerMap);

    // 保存通话记录
    @POST("smc/phonerecord")
    Observable<CommonResponse> phoneRecord(@Body SavePhoneBean savePhoneBean);


    /**
     * The new card details travel as a serialized ChangeBankCardBean in the request body. The
     * delete call below sends only query parameters. Both come back as an untyped CommonResponse,
     * so callers must read any payload themselves.
     */
    @POST("smc/driver/updateBankCardByUserId")
    Observable<CommonResponse> updateBankCardByUserId(@Body ChangeBankCardBean changeBankCardBean);

    // 删除银行卡
    @POST("smc/driver/deleteBankCardByUserId")
    Observable<CommonResponse> deleteBankCardByUserId(@QueryMap Map<String, String> queryMap);

    // 各类消息数量
    @GET("smc/sms/smsTypeTotal")
    Observable<CommonResponse<List<MessageQualityInfo>>> smsTypeTotal();

    // 删除信息
    @POST("smc/sms/deletesSms")
    Observable<CommonResponse> deletesSms(@QueryMap Map<String, String> headerMap);
}
