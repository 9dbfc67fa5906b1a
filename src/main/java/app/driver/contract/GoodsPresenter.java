package app.driver.contract;

import app.android.BasePresenter;

/**
 * Presenter bound to GoodsView. It adds no methods.
 */
public abstract class GoodsPresenter extends BasePresenter<GoodsView> {

}
