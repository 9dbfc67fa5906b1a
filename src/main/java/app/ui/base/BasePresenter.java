package app.ui.base;

/**
 * <p>描述：所有Presenter实现类的基类</p>
 * <p>
 * <p>
 *  持有view层的引用
 */
public abstract class BasePresenter<V extends BaseView> {

	/**
	 * 保存泛型V的view引用
	 */
	public V view;

}
