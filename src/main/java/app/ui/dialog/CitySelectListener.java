/*
 * Handles a tap in the city column of a PlaceSelectView. It records the city, moves the tab cursor
 * to the area tab, reloads the area column from RegionDataManager, and writes the city's name and
 * code into the second tab. It depends on provincePosition, which ProvinceSelectListener sets
 * earlier.
 */
package app.ui.dialog;

import android.view.View;

import app.android.util.AndroidUtils;
import app.region.RegionDataManager;
import com.fgs.common.entity.region.AreaInfo;
import com.fgs.common.entity.region.CityInfo;
import com.fgs.common.entity.region.RegionInfo;
import com.fgs.common.widget.PlaceSelectView;
import picker.adapter.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class CitySelectListener implements OnItemSelectedListener {

    public final PlaceSelectView view;

    public CitySelectListener(PlaceSelectView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(View view, Object data, int position) {
        CityInfo cityBean = (CityInfo) data;
        if (position > this.view.cityAdapter.getItemCount()) {
            return;
        }
        List<AreaInfo> areaBeans;
        if(this.view.cityAdapter.select(position)){
            this.view.cityName = this.view.cityAdapter.getSelectedName();
            this.view.city = cityBean;
        }
        // Index 2 is the area tab, the same tab list position that AreaSelectListener writes.
        this.view.tabAdapter.currentIndex = 2;

        this.view.areaAdapter.data.clear();
        // In selectType 1 the province column has an extra leading entry, so the province index is
        // shifted down by one; for example, provincePosition 3 reads
        // areaLists.get(2).get(position).
        if (this.view.selectType == 1){
            areaBeans = RegionDataManager.RegionHolder.MANAGER.areaLists.get(this.view.provincePosition - 1).get(position);
        }else {
            areaBeans = RegionDataManager.RegionHolder.MANAGER.areaLists.get(this.view.provincePosition).get(position);
        }
        // In selectType 2, city row 0 reports the current province, city and area at once and
        // leaves the area column empty; other rows fill it.
        if (this.view.selectType == 2){
            if (position == 0){
                if (this.view.listener != null) {
                    this.view.listener.onPlaceSelected(this.view.province, this.view.city, this.view.area);
                    this.view.listener.onNameSelected(this.view.provinceName, this.view.cityName, this.view.areaName);
                    AndroidUtils.logLongInfo("", "province-" + this.view.provinceName + "-city-" + this.view.cityName + "-area-" + this.view.areaName);
                }
            }else {
                if (areaBeans != null && areaBeans.size() > 0){
                    this.view.areaAdapter.data.addAll(areaBeans);
                }
            }
        }else {
            if (areaBeans != null && areaBeans.size() > 0){
                this.view.areaAdapter.data.addAll(areaBeans);
            }
        }
        this.view.areaAdapter.notifyDataSetChanged();
        PlaceSelectView.refresh(this.view);

        // Index 1 is the city tab; its label and code follow the tapped row even when select
        // returned false.
        RegionInfo regionInfo = (RegionInfo) ((ArrayList) this.view.tabAdapter.getData()).get(1);
        regionInfo.label = cityBean.name;
        regionInfo.code = cityBean.code;

        this.view.tabAdapter.notifyDataSetChanged();
    }
}
