package app.driver.contract;

import app.ui.base.BasePresenter;

/**
 * Presenter bound to PickerView. It adds no methods.
 */
public abstract class PickerPresenter extends BasePresenter<PickerView> {

}
