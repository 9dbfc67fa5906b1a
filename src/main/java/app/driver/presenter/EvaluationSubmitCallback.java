/*
 * Completes an evaluation submission for an EvaluationPresenter. On code 20000 it notifies the
 * view, asks for the current activity to finish, requests an order-list refresh and posts the
 * evaluation-list event. Other codes and network errors show a message instead.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.android.util.AndroidUtils;
import org.greenrobot.eventbus.EventBus;
import app.account.EventType;
import app.common.base.event.EventMessage;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class EvaluationSubmitCallback implements ApiCallback
{

	public final EvaluationPresenter presenter;

	public EvaluationSubmitCallback(EvaluationPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object o)
	{
		CommonResponse response = (CommonResponse) o;
		if (presenter.view != null)
		{
			if (response.getCode() == 20000)
			{
				// These four steps run only while the view is attached, so a reply that arrives
				// after detach posts nothing.
				presenter.view.onCommitSuccess();
				AndroidUtils.postActivityFinish();
				AndroidUtils.postRefreshOrderList();
				// event code for EventType.EVENT_REFRESH_EVALUATION_LIST
				EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_EVALUATION_LIST.ordinal(), null, null));
			}
			else
			{
				presenter.view.showError(response.getMsg());
			}
		}
	}

	@Override
	public void onError(ApiError error)
	{
		if (presenter.view != null)
		{
			presenter.view.showError(error.message);
		}
	}

}
