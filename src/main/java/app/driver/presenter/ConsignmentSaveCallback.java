/*
 * Handles the reply to a consignment save. Code 20000 posts refreshes for the order list and for
 * order item 3, then asks the view to show its empty state; any other code or an error shows a
 * message.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;

public class ConsignmentSaveCallback implements ApiCallback {
    public final ConsignmentPresenter presenter;

    public ConsignmentSaveCallback(ConsignmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse<Object> response = (CommonResponse<Object>) o;
        if (response.getCode() == 20000) {
            // These posts run even when the view is gone, since only the view calls are guarded.
            AndroidUtils.postRefreshOrderList();
            AndroidUtils.postRefreshOrderItem(3);
            if (presenter.view != null) presenter.view.showOrderEmpty();
        } else {
            // The view may have been detached, so it is checked before use.
            if (presenter.view != null) presenter.view.showMessage(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError apiError) {
        if (presenter.view != null) presenter.view.showMessage(apiError.message);
    }
}
