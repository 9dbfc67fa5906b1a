package app.driver.core.mvp.ui.listener.map;

import com.lanbefen.welrarel.mvp.ui.activity.map.MapSearchActivity;

/**
 * Holds the search page for the city picker and adds no behaviour.
 */
public class MapSearchCallback implements com.zaaach.citypicker.adapter.OnPickListener {

    public final MapSearchActivity activity;

    public MapSearchCallback(MapSearchActivity activity) {
        this.activity = activity;
    }
}
