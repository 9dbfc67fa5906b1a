/*
 * Minimal contract every view offers: user messages and lifecycle-bound Rx transformers.
 */
package app.ui.base;

public interface BaseView {
	// 显示Toast
	void showMessage(String message);
	// 绑定生命周期事件
	<T> io.reactivex.ObservableTransformer<T, T> bindToLifecycle();
}
