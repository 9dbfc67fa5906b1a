package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.holder.VehicleViewHolder;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.vehicle.VehicleInfo;

import lib.recycler.base.adapter.BaseRecyclerAdapter;
import lib.recycler.base.holder.BaseViewHolder;

/**
 * 车辆管理列表适配器
 */
public class VehicleListAdapter extends BaseRecyclerAdapter<VehicleInfo> {
    public VehicleListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new VehicleViewHolder(parent, R.layout.item_vehicle_list);
    }
}
