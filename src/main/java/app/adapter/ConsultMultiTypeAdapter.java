/*
 * Shows consult entries of two kinds, current ones and replies, in one list, choosing a layout by
 * each item's class. getViewType maps CurrentConsultInfo to 1 and ReplyConsultInfo to 2.
 * OnCreateViewHolder turns those numbers into a ConsultViewHolder over the matching layout, so the
 * two switches must stay in step.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.consult.CurrentConsultInfo;
import com.lanbefen.welrarel.mvp.model.enty.consult.ReplyConsultInfo;

import app.ui.holder.ConsultViewHolder;
import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

public class ConsultMultiTypeAdapter extends RecyclerArrayAdapter<Object> {

    public ConsultMultiTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new ConsultViewHolder(parent, R.layout.item_consult_current);
            case 2:
                return new ConsultViewHolder(parent, R.layout.item_consult_reply);
            default:
                return null;
        }
    }

    @Override
    public int getViewType(int position) {
        Object item = getAllData().get(position);

        if (item instanceof CurrentConsultInfo) {
            return 1;
        } else if (item instanceof ReplyConsultInfo) {
            return 2;
        }

        // Items of any other class get 0, and OnCreateViewHolder creates no holder for it.
        return 0;
    }

}
