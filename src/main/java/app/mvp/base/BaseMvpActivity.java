package app.mvp.base;

import app.android.BaseActivity;
import app.android.BasePresenter;
import app.android.ViewContract;

/**
 * P must be a presenter of this same V; mismatched pairs won't compile.
 */
public abstract class BaseMvpActivity<V extends ViewContract, P extends BasePresenter<V>> extends BaseActivity<V, P> {
}
