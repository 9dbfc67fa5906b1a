package app.driver.contract;

import app.android.BasePresenter;

public abstract class TokenPresenter extends BasePresenter<TokenView> {

}
