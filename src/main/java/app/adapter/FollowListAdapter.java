package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.follow.FollowInfo;

import app.ui.holder.FollowViewHolder;

public class FollowListAdapter extends j.d.a.d.e_2<FollowInfo> {

    public FollowListAdapter(Context context) {
        super(context);
    }

    @Override
    public j.d.a.e.a_2 a(ViewGroup parent, int viewType) {
        return new FollowViewHolder(parent, R.layout.item_follow_list);
    }
}
