package app.driver.presenter;

import android.content.Context;

import com.fgs.common.CommonResponse;

import app.driver.contract.UserPresenter;
import app.network.request.NoticeRequest;

public class EvaluationPresenter extends UserPresenter {

	public Context context;
	public NoticeRequest<CommonResponse> model;

	public EvaluationPresenter(Context context) {
		this.context = context;
		this.model = new NoticeRequest<>();
	}

}
