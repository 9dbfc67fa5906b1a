package app.callback;

import base.callback.error.ApiError;

/**
 * 请求结果回调
 */
public interface ApiCallback<T> {

    void onSuccess(T t);

    void onError(ApiError error);
}
