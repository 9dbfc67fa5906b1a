/*
 * Fills a goods order row from one record: order number, time since it was sent, price, start and
 * end addresses, weights, vehicle limits, and flags for split orders and following. Price
 * visibility depends on the record's flags and on the signed-in user's phone from UserInfoStore.
 * Each bind writes every view or toggles its visibility in both branches, which keeps recycled
 * rows from showing the previous record's state. Only the phone image is registered as a clickable
 * child.
 */
package app.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;

import java.util.Date;

import app.android.util.AndroidUtils;
import app.prefs.UserInfoStore;

/**
 * 订单信息列表项
 */
public class GoodsViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

    public final TextView orderNumberText; // 货源单号
    public final TextView durationText; // 多长时间前
    public final TextView priceText; // 价格
    public final TextView startText; // 发货地址
    public final TextView endText; // 收货地址
    public final TextView timeText; // 时间
    public final TextView distanceText; // 距离
    public final TextView goodsTypeText; //货物类型
    public final TextView weightText; //总重量
    public final TextView grabWeightText; //抢单重量
    public final TextView remainWeightText; //剩余重量
    public final TextView vehicleWeightText; //车辆载重
    public final TextView vehicleLengthText; //车辆长度
    public final TextView detachableText; // 可拆单

    /**
     * Shown or hidden per record in setData; it is not clickable.
     */
    public final ImageView followIcon; // 已关注

    public GoodsViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        orderNumberText = (TextView) getView(R.id.item_goods_list_orderNumberTextView);
        durationText = (TextView) getView(R.id.item_goods_list_durationTextView);
        priceText = (TextView) getView(R.id.item_goods_list_priceTextView);
        startText = (TextView) getView(R.id.item_goods_list_startTextView);
        endText = (TextView) getView(R.id.item_goods_list_endTextView);
        timeText = (TextView) getView(R.id.item_goods_list_timeTextView);
        distanceText = (TextView) getView(R.id.item_goods_list_distanceTextView);
        goodsTypeText = (TextView) getView(R.id.item_goods_list_goodsTypeTextView);
        weightText = (TextView) getView(R.id.item_goods_list_weightTextView);
        grabWeightText = (TextView) getView(R.id.item_goods_list_grabWeightTextView);
        remainWeightText = (TextView) getView(R.id.item_goods_list_remainWeightTextView);
        vehicleWeightText = (TextView) getView(R.id.item_goods_list_vehicleWeightTextView);
        vehicleLengthText = (TextView) getView(R.id.item_goods_list_vehicleLengthTextView);
        followIcon = (ImageView) getView(R.id.iv_isfollow);
        detachableText = (TextView) getView(R.id.item_goods_list_detachableTextView);

        // 拨打电话按钮
        addOnClickListener(R.id.item_goods_list_phoneImageView);
    }

    @Override
    public void setData(Object data) {
        GoodsInfo goodsInfo = (GoodsInfo) data;
        // String concatenation turns a null billno into the text "null" instead of throwing.
        orderNumberText.setText("" + goodsInfo.billno);
        try {
            //下单时间
            String sendDate = goodsInfo.sendordertime;
            // Stays 0 when the date is missing or unparseable, so formatTimeAgo is then given "0"
            // rather than an error.
            long sendTime = 0;
            try{
                Date date = AndroidUtils.parseDate(sendDate, "");
                if(date != null){
                    sendTime = date.getTime();
                }
            }catch (Exception e){
                // 解析失败时按0处理
            }
            // The epoch milliseconds are passed as a string; any failure in the outer block is
            // printed and leaves the previous duration text.
            String timeAgo = AndroidUtils.formatTimeAgo(sendTime  + "");
            durationText.setText(timeAgo + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 是否隐藏价格
        if (!TextUtils.isEmpty(goodsInfo.ishide) && goodsInfo.ishide.equals("")) {
            // 隐藏
            priceText.setText("");

        } else if(!TextUtils.isEmpty(goodsInfo.sentto) && goodsInfo.sentto.equals("")){
            // 只对指定的用户显示
            String phone = UserInfoStore.Holder.INSTANCE.getPhone();
            // When the record is restricted to a recipient, the price appears only if that
            // recipient equals the current user's phone; otherwise the price text is cleared.
            if(!TextUtils.isEmpty(goodsInfo.senttodetails) && goodsInfo.senttodetails.equals(phone)){
                // 匹配
                priceText.setText(goodsInfo.baseprice + "");
            } else {
                priceText.setText("");
            }
        } else {
            // 显示
            priceText.setText(goodsInfo.baseprice + "");
        }
        // Province is appended unconditionally (a null one appends "null"); city and county are
        // added only when non-empty.
        StringBuilder sb = new StringBuilder();
        sb.append(goodsInfo.deliverprovince);
        if (!TextUtils.isEmpty(goodsInfo.delivercity)) {
            sb.append("").append(goodsInfo.delivercity);
        }
        if (!TextUtils.isEmpty(goodsInfo.delivercounty)) {
            sb.append("").append(goodsInfo.delivercounty);
        }
        startText.setText(sb.toString());

        StringBuilder estB = new StringBuilder();

        estB.append(goodsInfo.destinationprovince);
        if (!TextUtils.isEmpty(goodsInfo.destinationcity)) {
            estB.append("").append(goodsInfo.destinationcity);
        }
        if (!TextUtils.isEmpty(goodsInfo.destinationcounty)) {
            estB.append("").append(goodsInfo.destinationcounty);
        }
        endText.setText(estB.toString());


        timeText.setText("" + goodsInfo.lendtime);

        // Weight is concatenated as text, so numeric or null values are shown without formatting.
        weightText.setText("" + goodsInfo.weight + "");
        goodsTypeText.setText(goodsInfo.goodstypetext);


        // 车辆信息
        if (TextUtils.isEmpty(goodsInfo.weightmax)) {
            vehicleWeightText.setText("");
        } else {
            vehicleWeightText.setText("" + goodsInfo.weightmax + "");
        }

        // 车辆信息
        if ((TextUtils.isEmpty(goodsInfo.lengthmin)) && (TextUtils.isEmpty(goodsInfo.lengthmax))) {
            vehicleLengthText.setText("");
        } else {
            vehicleLengthText.setText("" + goodsInfo.lengthmin + "" + goodsInfo.lengthmax + "");
        }
        //剩余重量
        remainWeightText.setText("" + goodsInfo.leftweight + "");
        // The split-order label and grab weight are shown together or hidden together, in both
        // branches.
        if (!TextUtils.isEmpty(goodsInfo.detachable) && goodsInfo.detachable.equals("")) {
            detachableText.setVisibility(View.VISIBLE);
            grabWeightText.setText(goodsInfo.detachweight + "");
            grabWeightText.setVisibility(View.VISIBLE);
        } else {
            grabWeightText.setVisibility(View.GONE);
            detachableText.setVisibility(View.GONE);
        }
        // 是否关注
        try {

            // Calling equals on the literal avoids a NullPointerException when isfollow is null.
            if ("".equals( goodsInfo.isfollow)) {
                followIcon.setVisibility(View.VISIBLE);
            } else {
                followIcon.setVisibility(View.GONE);
            }

        }catch (Exception e){
            AndroidUtils.logLongInfo("",e.toString());
        }
    }
}
