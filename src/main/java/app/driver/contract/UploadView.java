package app.driver.contract;

import app.ui.base.EmptyViewConfig;

public interface UploadView extends EmptyViewConfig {
    /**
     * Failure callback only; no upload success callback is declared.
     */
    void showUploadError();
}
