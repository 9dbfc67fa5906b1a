// Stand-in for YCRefreshView's swipe-menu action callback.
package org.yczbj.ycrefreshviewlib.swipe;

public interface OnSwipeMenuListener {
    void toDelete(int position);
}
