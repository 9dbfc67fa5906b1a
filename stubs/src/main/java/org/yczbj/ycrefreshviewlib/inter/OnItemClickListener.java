// Stand-in for YCRefreshView's item click callback (the library is not served).
package org.yczbj.ycrefreshviewlib.inter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
