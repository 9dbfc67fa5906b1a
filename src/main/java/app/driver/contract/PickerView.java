package app.driver.contract;

import app.ui.base.DataListView;

public interface PickerView extends DataListView {
    /**
     * The only addition to DataListView is a picker loading callback.
     */
    void showPickerLoading();
}
