package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;

import app.ui.holder.ConsultViewHolder;
import j.d.a.d.e_2;
import j.d.a.e.a_2;

public class ConsultListAdapter extends e_2<ConsultInfo> {

    public ConsultListAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 a(ViewGroup parent, int viewType) {
        return new ConsultViewHolder(parent, R.layout.item_consult);
    }

}
