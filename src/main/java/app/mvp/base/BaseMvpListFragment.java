/*
 * List fragment base that passes its V and P pairing on to BaseListFragment, with P bound to
 * BasePresenter<V>.
 */
package app.mvp.base;

import app.ui.base.BaseListFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

public abstract class BaseMvpListFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseListFragment<V, P> {
}
