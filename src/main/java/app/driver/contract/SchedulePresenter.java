package app.driver.contract;

import app.android.BasePresenter;

/**
 * Presenter bound to ScheduleView. It adds no methods.
 */
public abstract class SchedulePresenter extends BasePresenter<ScheduleView> {

}
