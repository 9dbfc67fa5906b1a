package app.driver.contract;

import app.android.BaseView;

public interface UploadView extends BaseView {
    /**
     * Failure callback only; no upload success callback is declared.
     */
    void showUploadError();
}
