/*
 * Feeds consult records to a refreshable list, creating a ConsultViewHolder with the item_consult
 * layout for every row. All binding work is left to that holder.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;

import app.ui.holder.ConsultViewHolder;
import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

public class ConsultListAdapter extends RecyclerArrayAdapter<ConsultInfo> {

    public ConsultListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConsultViewHolder(parent, R.layout.item_consult);
    }

}
