package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;

import app.ui.holder.GoodsViewHolder;

public class GoodsListAdapter extends j.d.a.d.e_2<GoodsInfo> {

    public GoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public j.d.a.e.a_2 a(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(parent, R.layout.item_goods_list);
    }
}
