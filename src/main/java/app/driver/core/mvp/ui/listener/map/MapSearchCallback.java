package app.driver.core.mvp.ui.listener.map;

import com.lanbefen.welrarel.mvp.ui.activity.map.MapSearchActivity;

import app.ui.base.listener.ViewContract;

/**
 * Holds the search page for the view contract and adds no behaviour.
 */
public class MapSearchCallback implements ViewContract, com.zaaach.citypicker.adapter.OnPickListener {

    public final MapSearchActivity activity;

    public MapSearchCallback(MapSearchActivity activity) {
        this.activity = activity;
    }
}
