/*
 * Lists NoticeInfo items; each row is a NoticeViewHolder inflated from item_notice_list, which
 * does the binding.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.notice.NoticeInfo;

import app.ui.holder.NoticeViewHolder;

public class NoticeListAdapter extends org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter<NoticeInfo> {

    public NoticeListAdapter(Context context) {
        super(context);
    }

    @Override
    public org.yczbj.ycrefreshviewlib.holder.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves all rows, so viewType is not used.
        return new NoticeViewHolder(parent, R.layout.item_notice_list);
    }
}
