package app.mvp.base;

import app.ui.base.BaseModel;
import app.ui.base.BasePresenter;
import app.ui.base.EmptyViewConfig;

/**
 * Same V and P pairing as the activity base, but built on BaseModel.
 */
public abstract class BaseMvpFragment<V extends EmptyViewConfig, P extends BasePresenter<V>> extends BaseModel {
}
