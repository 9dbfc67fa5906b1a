/*
 * Shows FollowInfo items in a list; every row is a FollowViewHolder on the item_follow_list
 * layout, and that holder does the binding.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.follow.FollowInfo;

import app.ui.holder.FollowViewHolder;

public class FollowListAdapter extends org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter<FollowInfo> {

    public FollowListAdapter(Context context) {
        super(context);
    }

    @Override
    public org.yczbj.ycrefreshviewlib.holder.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One view type for all rows, so viewType is not consulted.
        return new FollowViewHolder(parent, R.layout.item_follow_list);
    }
}
