package app.driver.contract;

import com.lanbefen.welrarel.mvp.model.enty.LoginInfo;

import app.ui.base.BaseView;

public interface LoginView extends BaseView {
    /**
     * Success carries LoginInfo; onRequestSuccess reports that the SMS code was sent.
     */
    void showLoginSuccess(LoginInfo data);

    void onRequestSuccess();
}
