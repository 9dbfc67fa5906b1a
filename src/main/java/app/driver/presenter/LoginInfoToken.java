/*
 * Gson TypeToken subclass whose getType() yields LoginInfo for generic-aware parsing.
 */
package app.driver.presenter;

import com.google.gson.reflect.TypeToken;
import com.lanbefen.welrarel.mvp.model.enty.LoginInfo;

import app.callback.ApiCallback;

public class LoginInfoToken extends TypeToken<LoginInfo>{
    public LoginInfoToken(ApiCallback apiCallback) {

    }
}
