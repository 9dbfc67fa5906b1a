// Stand-in for YCRefreshView's callback for clicks on child views registered by a holder.
package org.yczbj.ycrefreshviewlib.inter;

import android.view.View;

public interface OnItemChildClickListener {
    void onItemChildClick(View view, int position);
}
