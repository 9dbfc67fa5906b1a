/*
 * Abstract presenter fixed to CommonLoadingView, adding no members beyond BasePresenter.
 */
package app.driver.contract;

import app.ui.base.BasePresenter;

public abstract class DriverCommonPresenter extends BasePresenter<CommonLoadingView> {

}
