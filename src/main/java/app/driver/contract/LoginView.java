package app.driver.contract;

import com.lanbefen.welrarel.mvp.model.enty.LoginInfo;

import app.ui.base.EmptyViewConfig;

public interface LoginView extends EmptyViewConfig {
    /**
     * Success carries LoginInfo; onRequestSuccess reports that the SMS code was sent.
     */
    void showLoginSuccess(LoginInfo data);

    void onRequestSuccess();
}
