/*
 * Displays GoodsInfo items, creating a GoodsViewHolder over the item_goods_list layout for each
 * row; the holder does all the binding.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;

import app.ui.holder.GoodsViewHolder;

public class GoodsListAdapter extends org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter<GoodsInfo> {

    public GoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public org.yczbj.ycrefreshviewlib.holder.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row shares one layout.
        return new GoodsViewHolder(parent, R.layout.item_goods_list);
    }
}
