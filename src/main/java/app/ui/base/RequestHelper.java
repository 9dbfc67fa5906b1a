package app.ui.base;

import android.content.Context;

import h.a.p.e.b.f0;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.ui.base.api.ApiCallback;
import app.ui.base.api.ApiObserver;

/**
 * <p>描述：</p>
 * 请求帮助类
 */

public class RequestHelper<T>{

	public void subscribeRequest (Context context,h.a.e_2 Observable,
						   ApiCallback<T> mApiCallback,
						   h.a.g_2<T,T> mLifecycleProvider,
						   boolean showDialog,boolean cancel){
		ApiObserver mApiObserver =
				new ApiObserver<>(context, mApiCallback, showDialog, cancel);
		h.a.e_2 subscribed = Observable
				.a(mLifecycleProvider)
				.b(h.a.s.a_2.b_3);
		h.a.i_2 scheduler = h.a.s.a_2.b_3;
		h.a.p.b.b.a(scheduler, "scheduler is null");
		h.a.e_2 scheduled = new f0<>(subscribed, scheduler);
		h.a.i_2 observeScheduler = h.a.l.a.a_2.a;
		if (observeScheduler == null) {
			throw new NullPointerException("scheduler == null");
		}
		scheduled
				.a(observeScheduler)
				.a(mApiObserver);
	}
	public void subscribeSimple (Context context,boolean showDialog,h.a.e_2 Observable,ApiCallback<T> mApiCallback){
		ApiObserver mApiObserver =
				new ApiObserver<>(context, mApiCallback,showDialog ,true);
		h.a.e_2 subscribed = Observable
				.b(h.a.s.a_2.b_3);
		h.a.i_2 scheduler = h.a.s.a_2.b_3;
		h.a.p.b.b.a(scheduler, "scheduler is null");
		h.a.e_2 scheduled = new f0<>(subscribed, scheduler);
		h.a.i_2 observeScheduler = h.a.l.a.a_2.a;
		if (observeScheduler == null) {
			throw new NullPointerException("scheduler == null");
		}
		scheduled
				.a(observeScheduler)
				.a(mApiObserver);
	}

	public Map<String, RequestBody> toMultipartBodies(Map<String, String> params) {
		Map<String, RequestBody> multipartBodies = new HashMap<>();
		for (String key : params.keySet()) {
			String param = params.get(key);
			RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), param == null ? "" : param);
			multipartBodies.put(key, body);
		}
		return multipartBodies;
	}
}
