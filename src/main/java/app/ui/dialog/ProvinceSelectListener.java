/*
 * Handles a tap in the province column of a PlaceSelectView. It records the province and its row,
 * writes it into the first tab, moves the tab cursor to the city tab, and refills the city column.
 * It also blanks the city and area tabs and empties the area column.
 */
package app.ui.dialog;

import android.view.View;

import app.region.RegionDataManager;
import com.fgs.common.entity.region.ProvinceInfo;
import com.fgs.common.entity.region.RegionInfo;
import com.fgs.common.widget.PlaceSelectView;
import picker.adapter.OnItemSelectedListener;

import java.util.ArrayList;

public class ProvinceSelectListener implements OnItemSelectedListener {
    public final PlaceSelectView view;

    public ProvinceSelectListener(PlaceSelectView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(View itemView, Object data, int position) {
        ProvinceInfo provinceBean = (ProvinceInfo) data;
        if (position > view.provinceAdapter.getItemCount()) {
            return;
        }
        if(view.provinceAdapter.select(position)){
            view.provinceName = view.provinceAdapter.getSelectedName();
            view.province = provinceBean;
        }
        // CitySelectListener reads this row to pick the province's area lists.
        view.provincePosition = position;
        view.tabAdapter.currentIndex = 1;
        RegionInfo regionInfo = (RegionInfo) ((ArrayList) view.tabAdapter.getData()).get(0);
        regionInfo.label = provinceBean.name;
        regionInfo.code = provinceBean.code;

        view.tabAdapter.notifyDataSetChanged();

        view.cityAdapter.data.clear();
        if (view.selectType == 1){
            // In selectType 1, row 0 is a leading entry with no cities; it reports the province
            // with a null city and area and empty names. Other rows are shifted by one, so row 4
            // loads cityLists.get(3).
            if (position == 0){
                if (view.listener != null) {
                    view.listener.onPlaceSelected(view.province, null, null);
                    view.listener.onNameSelected("","","");
                }
            }else {
                view.cityAdapter.data.addAll(RegionDataManager.RegionHolder.MANAGER.cityLists.get(position - 1));
            }
        }else {
            view.cityAdapter.data.addAll(RegionDataManager.RegionHolder.MANAGER.cityLists.get(position));
        }
        view.cityAdapter.notifyDataSetChanged();
        view.cityAdapter.select(-1);
        ((RegionInfo) ((ArrayList) view.tabAdapter.getData()).get(1)).label = "";
        ((RegionInfo) ((ArrayList) view.tabAdapter.getData()).get(2)).label = "";

        PlaceSelectView.refresh(view);
        // The area column is emptied after refresh, so it stays empty until a city is tapped.
        view.areaAdapter.data.clear();
    }
}
