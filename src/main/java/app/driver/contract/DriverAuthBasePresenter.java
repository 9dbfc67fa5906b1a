/*
 * Abstract presenter tied to DriverAuthView; it adds no members to BasePresenter.
 */
package app.driver.contract;

import app.ui.base.BasePresenter;

public abstract class DriverAuthBasePresenter extends BasePresenter<DriverAuthView> {
}
