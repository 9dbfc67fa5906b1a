// Stand-in for YCRefreshView's load-more callback.
package org.yczbj.ycrefreshviewlib.inter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
