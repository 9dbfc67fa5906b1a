/*
 * Abstract presenter typed to ScheduleView, declaring nothing beyond BasePresenter.
 */
package app.driver.contract;

import app.ui.base.BasePresenter;

public abstract class SchedulePresenter extends BasePresenter<ScheduleView> {

}
