/*
 * Runs Rx API calls and builds multipart form parts. Both request overloads subscribe on the io
 * scheduler, deliver on the Android main thread and pass results to an ApiObserver built from the
 * callback and dialog flags; only the first also composes the given lifecycle transformer.
 */
package app.ui.base;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.callback.ApiCallback;
import app.common.core.net.ApiObserver;

/**
 * <p>描述：</p>
 * 请求帮助类
 */

public class RequestHelper<T>{

	public void request (Context context,io.reactivex.Observable Observable,
						   ApiCallback<T> mApiCallback,
						   io.reactivex.ObservableTransformer<T,T> mLifecycleProvider,
						   boolean showDialog,boolean cancel){
		ApiObserver mApiObserver =
				new ApiObserver<>(context, mApiCallback, showDialog, cancel);
		Observable
				.compose(mLifecycleProvider)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(mApiObserver);
	}
	public void request (Context context,boolean showDialog,io.reactivex.Observable Observable,ApiCallback<T> mApiCallback){
		// cancel is fixed to true and no lifecycle transformer is applied, so this call is not
		// tied to a screen's lifecycle.
		ApiObserver mApiObserver =
				new ApiObserver<>(context, mApiCallback,showDialog ,true);
		Observable
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(mApiObserver);
	}

	public Map<String, RequestBody> buildBody(Map<String, String> params) {
		Map<String, RequestBody> multipartBodies = new HashMap<>();
		for (String key : params.keySet()) {
			String param = params.get(key);
			// A null value becomes an empty form part; the HashMap does not keep the order of
			// params.
			RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), param == null ? "" : param);
			multipartBodies.put(key, body);
		}
		return multipartBodies;
	}
}
