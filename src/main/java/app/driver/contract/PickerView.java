package app.driver.contract;

import app.android.BaseView;

public interface PickerView extends BaseView {
    /**
     * The only addition to BaseView is a picker loading callback.
     */
    void showPickerLoading();
}
