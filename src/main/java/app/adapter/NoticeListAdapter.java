package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.notice.NoticeInfo;

import app.ui.holder.NoticeViewHolder;

public class NoticeListAdapter extends j.d.a.d.e_2<NoticeInfo> {

    public NoticeListAdapter(Context context) {
        super(context);
    }

    @Override
    public j.d.a.e.a_2 a(ViewGroup parent, int viewType) {
        return new NoticeViewHolder(parent, R.layout.item_notice_list);
    }
}
