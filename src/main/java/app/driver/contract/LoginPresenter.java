/*
 * Abstract presenter for LoginView; login takes request parameters, a showLoading flag and an
 * isDriver flag.
 */
package app.driver.contract;

import app.ui.base.BasePresenter;

import java.util.Map;

public abstract class LoginPresenter extends BasePresenter<LoginView> {
    public abstract void login(Map<String, String> paramMap, boolean showLoading, boolean isDriver);
}
