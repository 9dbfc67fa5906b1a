/*
 * Handles a tap in the area column of a PlaceSelectView. It records the chosen area, writes its
 * name and code into the third tab, and reports the full province, city and area choice to the
 * view's listener. Whole-region names are reported as empty strings.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import app.android.util.AndroidUtils;
import com.fgs.common.entity.region.AreaInfo;
import com.fgs.common.entity.region.RegionInfo;
import com.fgs.common.widget.PlaceSelectView;
import picker.adapter.OnItemSelectedListener;

import java.util.ArrayList;

public class AreaSelectListener implements OnItemSelectedListener {

    public final PlaceSelectView view;

    public AreaSelectListener(PlaceSelectView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(View viewItem, Object data, int position) {
        AreaInfo areaBean = (AreaInfo) data;
        if (position > view.areaAdapter.getItemCount()) {
            return;
        }
        // The name and area object change only when the adapter's select returns true; the tab
        // update below runs either way.
        if(view.areaAdapter.select(position)){
            view.areaName = view.areaAdapter.getSelectedName();
            view.area = areaBean;
        }
        // The whole-region entries 全省 and 全市 are reported as empty names. The area object and tab 2
        // still carry that entry's own name and code.
        if(!TextUtils.isEmpty(view.areaName) && (view.areaName.equals("全市") || view.areaName.equals("全省"))){
            view.areaName = "";
        }
        // Tab data is read as a raw list in which index 2 is the area tab, so the list needs at
        // least three entries.
        RegionInfo regionInfo = (RegionInfo) ((ArrayList) view.tabAdapter.getData()).get(2);
        regionInfo.label = areaBean.name;
        regionInfo.code = areaBean.code;

        view.tabAdapter.notifyDataSetChanged();

        if (view.listener != null) {
            view.listener.onPlaceSelected(view.province, view.city, view.area);
            // A city named 全省 is also reported as empty; for example, choosing 全市 under it gives
            // the names (province, "", "").
            view.listener.onNameSelected(view.provinceName, "全省".equals(view.cityName) ? "" : view.cityName, view.areaName);
            AndroidUtils.logLongInfo("", "province-" + view.provinceName + "-city-" + view.cityName + "-area-" + view.areaName);
        }
    }
}
