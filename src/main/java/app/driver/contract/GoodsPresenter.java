/*
 * Abstract presenter typed to GoodsView; it declares nothing beyond BasePresenter.
 */
package app.driver.contract;

import app.ui.base.BasePresenter;

public abstract class GoodsPresenter extends BasePresenter<GoodsView> {

}
