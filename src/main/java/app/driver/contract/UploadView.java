package app.driver.contract;

import app.ui.base.EmptyViewConfig;

import java.util.List;

public interface UploadView extends EmptyViewConfig {
    /**
     * Failure callback only; no upload success callback is declared.
     */
    void showUploadError();

    void showRouteList(List routes);

    // the list came back empty
    void onRefresh();

    void onPageChanged(int page, int pageSize);

    void hideLoading();

    default void showError(String errorMsg) {
        showMessage(errorMsg);
    }
}
