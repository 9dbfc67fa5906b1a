/*
 * Abstract presenter bound to TokenView; it declares no members of its own.
 */
package app.driver.contract;

import app.ui.base.BasePresenter;

public abstract class TokenPresenter extends BasePresenter<TokenView> {

}
