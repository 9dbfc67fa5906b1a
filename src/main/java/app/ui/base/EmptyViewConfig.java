package app.ui.base;

public interface EmptyViewConfig {
	// 显示Toast
	void showToast(String message);
	// 绑定生命周期事件
	<T> h.a.g_2<T, T> bindToLifecycle();
}
