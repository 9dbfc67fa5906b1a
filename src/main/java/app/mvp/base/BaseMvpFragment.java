package app.mvp.base;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

/**
 * Same V and P pairing as the activity base, but built on BaseFragment.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment {
}
