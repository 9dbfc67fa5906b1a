/*
 * Holds the context and a NoticeRequest model for notice screens; NoticeListCallback reports to
 * the view inherited from UserPresenter.
 */
package app.driver.presenter;

import android.content.Context;

import com.fgs.common.CommonResponse;

import app.driver.contract.UserPresenter;
import app.network.request.NoticeRequest;

public class NoticePresenter extends UserPresenter {

	public Context context;
	public NoticeRequest<CommonResponse> model;

	public NoticePresenter(Context context) {
		this.context = context;
		this.model = new NoticeRequest<>();
	}

}
