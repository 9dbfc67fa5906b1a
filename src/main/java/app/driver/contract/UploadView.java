package app.driver.contract;

import app.ui.base.BaseView;

import java.util.List;

public interface UploadView extends BaseView {
    /**
     * Called only after a route is saved (code 20000).
     */
    void onRouteSaved();

    void showRouteList(List routes);

    // the list came back empty
    void showRouteEmpty();

    void onPageChanged(int page, int pageSize);

    void hideLoading();

    default void showError(String errorMsg) {
        showMessage(errorMsg);
    }
}
