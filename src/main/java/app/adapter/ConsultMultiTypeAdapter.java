package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.consult.CurrentConsultInfo;
import com.lanbefen.welrarel.mvp.model.enty.consult.ReplyConsultInfo;

import app.ui.holder.ConsultViewHolder;
import j.d.a.d.e_2;
import j.d.a.e.a_2;

public class ConsultMultiTypeAdapter extends e_2<Object> {

    public ConsultMultiTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 a(ViewGroup parent, int viewType) {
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
    public int a(int position) {
        Object item = a.get(position);

        if (item instanceof CurrentConsultInfo) {
            return 1;
        } else if (item instanceof ReplyConsultInfo) {
            return 2;
        }

        return 0;
    }

}
