/*
 * Holds the context, a PagedListRequest model and a merchantInfo slot for merchant screens.
 * BalanceCallback, SubmitCallback and MerchantStatusUpdateCallback report to its view, which is
 * inherited from TokenPresenter.
 */
package app.driver.presenter;

import android.content.Context;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.ABCMerchantInfo;

import app.driver.contract.TokenPresenter;
import app.network.request.PagedListRequest;

public class MerchantPresenter extends TokenPresenter {

	public Context context;
	public PagedListRequest<CommonResponse> model;
	public ABCMerchantInfo merchantInfo;

	public MerchantPresenter(Context context) {
		this.context = context;
		this.model = new PagedListRequest<>();
	}

}
