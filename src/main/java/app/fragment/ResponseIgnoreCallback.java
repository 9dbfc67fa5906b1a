/*
 * ApiCallback that discards the outcome. On success it only reads the response code; errors are
 * dropped, and the fragment passed to the constructor is not kept.
 */
package app.fragment;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.fragment.GoodsFragment;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

/**
 * 响应结果不做处理.
 */
public class ResponseIgnoreCallback implements ApiCallback {
    public ResponseIgnoreCallback(GoodsFragment fragment) {
    }

    @Override
    public void onSuccess(Object object) {
        // The cast still runs, so a success value that is not a CommonResponse throws here.
        CommonResponse response = (CommonResponse) object;
        response.getCode();
    }

    @Override
    public void onError(ApiError error) {

    }
}
