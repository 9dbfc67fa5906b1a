/*
 * Turns an order detail reply into the rows of an order detail screen for an OrderPresenter. On
 * code 20000 it may first show an order error, then shows the order itself. It then builds a flat
 * list that mixes item rows, a tip row and separator lines: prices and addresses, goods, contacts
 * and times, weights, an optional deposit block and a fee block chosen by typeId. The finished
 * list goes to showOrderList in one call; non-success codes and network errors only show a
 * message.
 */
package app.driver.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailItemInfo;
import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailLineInfo;
import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailTipInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class OrderDetailCallback implements ApiCallback {

	public final OrderPresenter presenter;

	/**
	 * Decides whether the fee block is appended; see the switch in onSuccess.
	 */
	public final int typeId;

	public OrderDetailCallback(OrderPresenter presenter, int typeId) {
		this.presenter = presenter;
		this.typeId = typeId;
	}

	@Override
	public void onSuccess(Object o) {
		CommonResponse response = (CommonResponse) o;
		if (response.getCode() == 20000) {
			OrderInfo data = (OrderInfo) response.getData();
			if (data != null) {
				// For a state of 9 or more with tempcode4 equal to "1", tempcode3 is shown as an
				// order error, and the normal display still follows. For example, state 10 with
				// tempcode4 "1" triggers it, while state 8 never does.
				if (data.isstate >= 9 && !TextUtils.isEmpty(data.tempcode4) && data.tempcode4.equals("1")) {
					presenter.view.showOrderError(data.tempcode3);
				}
				presenter.view.showOrder(data);
				// Rows are added in display order. Each chain fills one row, passes it to addItem,
				// then fills the returned row. The final row of a chain is added with objects.add
				// because no row follows it.
				List<Object> objects = new ArrayList<>();
				// addItem adds the given item to the list and returns a new item to fill
				OrderDetailItemInfo totalPriceInfo = new OrderDetailItemInfo();
				totalPriceInfo.title = "";
				// StringUtils.concat builds the content from tradtotalprice.
				totalPriceInfo.content = StringUtils.concat(new StringBuilder(), data.tradtotalprice, "");
				OrderDetailItemInfo deliverAddressInfo = StringUtils.addItem(objects, totalPriceInfo);
				deliverAddressInfo.title = "";
				// Each address joins province, city, county and detail with no separator; Java
				// string concatenation turns a null part into the text null.
				deliverAddressInfo.content = data.deliverprovince + data.delivercity + data.delivercounty + data.deliverdetails;
				OrderDetailItemInfo destinationAddressInfo = StringUtils.addItem(objects, deliverAddressInfo);
				destinationAddressInfo.title = "";
				destinationAddressInfo.content = data.destinationprovince + data.destinationcity + data.destinationcounty + data.destinationdetails;
				objects.add(destinationAddressInfo);
				OrderDetailTipInfo tipInfo = new OrderDetailTipInfo();
				tipInfo.tip = "";
				objects.add(tipInfo);
				OrderDetailItemInfo goodsTypeInfo = new OrderDetailItemInfo();
				goodsTypeInfo.title = "";
				goodsTypeInfo.content = data.goodstypetext;
				OrderDetailItemInfo goodsDescriptionInfo = StringUtils.addItem(objects, goodsTypeInfo);
				goodsDescriptionInfo.title = "";
				goodsDescriptionInfo.content = data.goodsdescription;
				OrderDetailItemInfo unitPriceInfo = StringUtils.addItem(objects, goodsDescriptionInfo);
				unitPriceInfo.title = "";
				unitPriceInfo.content = data.goodsunitprice;
				objects.add(unitPriceInfo);
				// Separator line between the goods rows and the contact rows.
				objects.add(new OrderDetailLineInfo());
				OrderDetailItemInfo deliverUserInfo = new OrderDetailItemInfo();
				deliverUserInfo.title = "";
				deliverUserInfo.content = data.deliverusername;
				OrderDetailItemInfo deliverTelInfo = StringUtils.addItem(objects, deliverUserInfo);
				deliverTelInfo.title = "装货联系人电话";
				deliverTelInfo.content = data.delivertel;
				deliverTelInfo.iconId = R.mipmap.icon_call_phone;
				deliverTelInfo.contentTextColor = R.color.colorBlueLight;
				// The two phone rows carry a call icon, a light blue text colour and type 1,
				// unlike every other row built here.
				deliverTelInfo.type = 1;
				OrderDetailItemInfo destinationUserInfo = StringUtils.addItem(objects, deliverTelInfo);
				destinationUserInfo.title = "";
				destinationUserInfo.content = data.destinationusername;
				OrderDetailItemInfo destinationTelInfo = StringUtils.addItem(objects, destinationUserInfo);
				destinationTelInfo.title = "收货联系人电话";
				destinationTelInfo.content = data.destinationtel;
				destinationTelInfo.contentTextColor = R.color.colorBlueLight;
				destinationTelInfo.iconId = R.mipmap.icon_call_phone;
				destinationTelInfo.type = 1;
				OrderDetailItemInfo sendTimeInfo = StringUtils.addItem(objects, destinationTelInfo);
				sendTimeInfo.title = "";
				sendTimeInfo.content = data.sendordertime;
				OrderDetailItemInfo endTimeInfo = StringUtils.addItem(objects, sendTimeInfo);
				endTimeInfo.title = "装货截止时间";
				endTimeInfo.content = data.lendtime;
				objects.add(endTimeInfo);
				objects.add(new OrderDetailLineInfo());
				OrderDetailItemInfo tradWeightInfo = new OrderDetailItemInfo();
				tradWeightInfo.title = "";
				tradWeightInfo.content = data.tradweight;
				OrderDetailItemInfo tranWeightInfo = StringUtils.addItem(objects, tradWeightInfo);
				tranWeightInfo.title = "";
				tranWeightInfo.content = data.tranweight;
				OrderDetailItemInfo receiveWeightInfo = StringUtils.addItem(objects, tranWeightInfo);
				receiveWeightInfo.title = "";
				receiveWeightInfo.content = data.recelveweight;
				objects.add(receiveWeightInfo);
				// Double.valueOf throws on null or non-numeric text; the catch logs it and leaves
				// the amount at 0.00, which skips the deposit block.
				double depositamount = 0.00;
				try {
					depositamount = Double.valueOf(data.depositamount);
				} catch (Exception ex) {
					Log.e("", ex.toString());
				}
				// Only a positive deposit adds the block: "150.5" adds it, while "0", "-3" or
				// "abc" do not.
				if (0.00 < depositamount) {
					objects.add(new OrderDetailLineInfo());
					OrderDetailItemInfo depositInfo = new OrderDetailItemInfo();
					depositInfo.title = "";
					depositInfo.content = data.depositamount;
					OrderDetailItemInfo deductionPayInfo = StringUtils.addItem(objects, depositInfo);
					deductionPayInfo.title = "";
					// Each flag picks its content by comparing the string with "1" (and with "2"
					// for deductionispay), so a null flag falls through to the last branch without
					// error.
					if ("1".equals(data.deductionispay)) {
						deductionPayInfo.content = "";
					} else if ("2".equals(data.deductionispay)) {
						deductionPayInfo.content = "";
					} else {
						deductionPayInfo.content = "";
					}
					OrderDetailItemInfo refundInfo = StringUtils.addItem(objects, deductionPayInfo);
					refundInfo.title = "是否退定金：";
					if ("1".equals(data.isrefund)) {
						refundInfo.content = "";
					} else {
						refundInfo.content = "";
					}
					OrderDetailItemInfo deductionInfo = StringUtils.addItem(objects, refundInfo);
					deductionInfo.title = "";
					if ("1".equals(data.isdeduction)) {
						deductionInfo.content = "";
					} else {
						deductionInfo.content = "";
					}
					OrderDetailItemInfo deductionReasonInfo = StringUtils.addItem(objects, deductionInfo);
					deductionReasonInfo.title = "";
					deductionReasonInfo.content = data.deductionreason;
					OrderDetailItemInfo deductionAmountInfo = StringUtils.addItem(objects, deductionReasonInfo);
					deductionAmountInfo.title = "";
					deductionAmountInfo.content = data.deductionamount;
					objects.add(deductionAmountInfo);
				}
				// Fee rows are collected in a separate list so the separator line is added only
				// when the block is non-empty.
				List<Object> items = new ArrayList<>();
				// Only type ids 8 to 11, 13 and 14 get the other-fee and settlement rows; type 12,
				// for example, gets neither.
				switch (typeId) {
					case 8:
					case 9:
					case 10:
					case 11:
					case 13:
					case 14: {
						OrderDetailItemInfo otherPriceInfo = new OrderDetailItemInfo();
						otherPriceInfo.title = "其他费用（元）";
						// An empty or null fee is shown as "0.0" instead of being passed through.
						if (TextUtils.isEmpty(data.driverotherpirce)) {
							otherPriceInfo.content = "0.0";
						} else {
							otherPriceInfo.content = data.driverotherpirce;
						}
						OrderDetailItemInfo settlePriceInfo = StringUtils.addItem(items, otherPriceInfo);
						settlePriceInfo.title = "";
						if (TextUtils.isEmpty(data.settleprice)) {
							settlePriceInfo.content = "0.0";
						} else {
							settlePriceInfo.content = data.settleprice;
						}
						items.add(settlePriceInfo);
						break;
					}
					default:
						break;
				}
				if (items.size() > 0) {
					objects.add(new OrderDetailLineInfo());
					objects.addAll(items);
				}
				// The view receives the whole list at once, after showOrder.
				presenter.view.showOrderList(objects);
			}
		} else {
			presenter.view.showMessage(response.getMsg());
		}
	}

	@Override
	public void onError(ApiError error) {
		presenter.view.showMessage(error.message);
	}

}
