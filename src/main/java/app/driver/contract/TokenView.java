/*
 * View contract: saveCredentials takes a token and a mobile string, and clearCredentials takes
 * nothing.
 */
package app.driver.contract;

import app.ui.base.BaseView;

public interface TokenView extends BaseView {
    void saveCredentials(String token, String mobile);

    void clearCredentials();
}
