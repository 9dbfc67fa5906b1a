/*
 * Passes name-based place selections from a PlaceSelectView to the panel's listener and logs them;
 * the object-based callback has no effect.
 */
package app.goods.screen;

import com.fgs.common.entity.region.AreaInfo;
import com.fgs.common.entity.region.CityInfo;
import com.fgs.common.entity.region.ProvinceInfo;
import com.fgs.common.widget.PlaceSelectView;

import app.android.util.AndroidUtils;

public class PlaceSelectForwarder implements PlaceSelectView.OnPlaceConditionSelectListener {
    public final PlaceSelectPanel panel;

    public PlaceSelectForwarder(PlaceSelectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPlaceSelected(ProvinceInfo provinceInfo, CityInfo cityInfo, AreaInfo areaInfo) {

    }

    @Override
    public void onNameSelected(String provinceName, String cityName, String areaName) {
        // The listener is read on each callback, so it may be set on the panel after construction;
        // the log line runs only when a listener exists.
        if (panel.listener != null) {
            panel.listener.onPlaceSelected(provinceName, cityName, areaName);
            AndroidUtils.logLongInfo("", "province-" + provinceName + "-city-" + cityName + "-area-" + areaName);
        }
    }
}
