package ext.recycler.adapter.callback;

import org.yczbj.ycrefreshviewlib.swipe.OnSwipeMenuListener;

/**
 * 列表条目事件回调（侧滑菜单删除）
 */
public interface OnItemEventListener extends OnSwipeMenuListener {
}
