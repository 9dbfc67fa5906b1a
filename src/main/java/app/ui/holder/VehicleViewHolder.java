/*
 * Binds a vehicle row: plate number text, plus a switch image and tip whose state shows whether
 * this is the default vehicle. The switch image, edit and delete views are registered as clickable
 * children, so actions such as changing the default are handled outside this holder.
 */
package app.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.vehicle.VehicleInfo;

/**
 * 车辆信息列表项
 */
public class VehicleViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

    public final ImageView defaultImage;
    public final TextView vehicleNumberText;
    public final TextView defaultTipText;
    public final TextView editText;
    public final TextView deleteText;

    public VehicleViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        defaultImage = (ImageView) getView(R.id.item_vehicle_list_defaultImageView);
        vehicleNumberText = (TextView) getView(R.id.item_vehicle_list_vehicleNumberTextView);
        defaultTipText = (TextView) getView(R.id.item_vehicle_list_defaultTipTextView);
        editText = (TextView) getView(R.id.item_vehicle_list_editTextView);
        deleteText = (TextView) getView(R.id.item_vehicle_list_deleteTextView);

        addOnClickListener(R.id.item_vehicle_list_defaultImageView);
        addOnClickListener(R.id.item_vehicle_list_editTextView);
        addOnClickListener(R.id.item_vehicle_list_deleteTextView);
    }

    @Override
    public void setData(Object data) {
        VehicleInfo vehicleInfo = (VehicleInfo) data;
        // Only the exact value "1" marks the default vehicle; null, empty or any other value takes
        // the off branch.
        if (!TextUtils.isEmpty(vehicleInfo.defaultvehicle) && vehicleInfo.defaultvehicle.equals("1")) {
            // The switch image is set as the background, not as the image source.
            defaultImage.setBackgroundResource(R.mipmap.icon_switch_on);
            defaultTipText.setVisibility(View.VISIBLE);
        } else {
            defaultImage.setBackgroundResource(R.mipmap.icon_switch_off);
            // INVISIBLE keeps the tip's space in the layout, so row height does not change between
            // default and non-default vehicles.
            defaultTipText.setVisibility(View.INVISIBLE);
        }
        vehicleNumberText.setText(vehicleInfo.vehiclenum);
    }
}
