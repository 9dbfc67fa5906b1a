package app.driver.contract;

import app.ui.base.EmptyViewConfig;

public interface PickerView extends EmptyViewConfig {
    /**
     * The only addition to EmptyViewConfig is a picker loading callback.
     */
    void showPickerLoading();
}
