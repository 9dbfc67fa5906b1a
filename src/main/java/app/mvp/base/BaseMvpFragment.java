package app.mvp.base;

import app.android.BaseModel;
import app.android.BasePresenter;
import app.android.ViewContract;

/**
 * Same V and P pairing as the activity base, but built on BaseModel.
 */
public abstract class BaseMvpFragment<V extends ViewContract, P extends BasePresenter<V>> extends BaseModel<V, P> {
}
