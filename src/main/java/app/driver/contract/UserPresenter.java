/*
 * Abstract presenter bound to UserView, declaring no members beyond BasePresenter.
 */
package app.driver.contract;

import app.ui.base.BasePresenter;

public abstract class UserPresenter extends BasePresenter<UserView> {

}
