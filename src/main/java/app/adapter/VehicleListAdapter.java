/*
 * Adapter for the vehicle management list that only creates holders. It inflates item_vehicle_list
 * into VehicleViewHolder, which binds each VehicleInfo.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.holder.VehicleViewHolder;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.vehicle.VehicleInfo;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

/**
 * 车辆管理列表适配器
 */
public class VehicleListAdapter extends RecyclerArrayAdapter<VehicleInfo> {
    public VehicleListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every vehicle row uses the same layout and holder.
        return new VehicleViewHolder(parent, R.layout.item_vehicle_list);
    }
}
