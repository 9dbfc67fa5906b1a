/*
 * Loads dictionary items by parent id and hands them back to the view tagged with the caller's
 * type. The PhoneRequest helper is created in the constructor and re-created on demand if the
 * field has been cleared.
 */
package app.driver.presenter;

import android.content.Context;

import com.fgs.common.CommonResponse;

import java.util.List;
import java.util.Map;

import app.api.ApiService;
import app.driver.contract.DictionaryPresenter;
import app.net.RetrofitManager;
import app.network.request.PhoneRequest;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class ListPresenter extends DictionaryPresenter {
	@Override
	public void loadDictionaryItems(final int type, Map<String, String> queryParams, boolean showLoading) {
		if (null == listRequest) {
			listRequest = new PhoneRequest();
		}	
		
		// type is captured by the callback, so several dictionary loads from one view can run and
		// still be told apart when replies arrive.
		listRequest.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).listDictionaryByPid(queryParams), new ApiCallback() {
			@Override
			public void onSuccess(Object data) {
				CommonResponse response = (CommonResponse) data;
				if (null == view) {
					return;
				}
				if (response.getCode() == 20000) {
					List dictionaryInfos = (List) response.getData();
					// A null or empty list shows nothing, not even a message, so the view keeps
					// whatever it had.
					if (dictionaryInfos != null && dictionaryInfos.size() > 0) {
						view.showDictionaryItems(type, dictionaryInfos);
					}
				} else {
					view.showMessage(response.getMsg());
				}
			}

			@Override
			public void onError(ApiError error) {
				if (null != view) {
					view.showMessage(error.message);
				}
			}
		}, view.bindToLifecycle(), showLoading, true);
	}

	public PhoneRequest listRequest;
	public Context context;

	public ListPresenter(Context context) {
		super();
		this.context = context;
		listRequest = new PhoneRequest();
	}
}
