/*
 * Fills the feedback-type dialog of FeedBackActivity from the server. On code 20000 a non-empty
 * data list replaces typeDialog.types, while an empty or null list, another code or an error
 * leaves the old types in place.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.FeedBackActivity;

import java.util.List;

public class FeedBackListCallback implements ApiCallback {

    private final FeedBackActivity activity;

    public FeedBackListCallback(FeedBackActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object obj) {
        CommonResponse<?> commonResponse = (CommonResponse<?>) obj;
        if (commonResponse.getCode() == 20000) {
            List infos = (List) commonResponse.getData();
            if (infos != null && infos.size() > 0) {
                this.activity.typeDialog.types = infos;
            }
        }
    }

    @Override
    public void onError(ApiError error) {
    }
}
