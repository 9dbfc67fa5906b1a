package app.driver.contract;

import com.lanbefen.welrarel.mvp.model.enty.LoginInfo;

import app.android.ViewContract;

public interface LoginView extends ViewContract {
    /**
     * Success carries LoginInfo. Failure carries nothing, so no error text reaches the view.
     */
    void showLoginSuccess(LoginInfo data);

    void showLoginFailure();
}
