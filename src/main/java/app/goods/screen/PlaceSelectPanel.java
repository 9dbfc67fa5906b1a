/*
 * Inflates the city-selection layout and attaches a forwarder to its PlaceSelectView, which sends
 * the selected province, city and area names to the listener field.
 */
package app.goods.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fgs.common.widget.PlaceSelectView;
import com.lanbefen.welrarel.R;

public class PlaceSelectPanel {
    public Context context;
    public View rootView;
    public PlaceSelectView placeSelectView;

    /**
     * Optional; it can be assigned at any time, because the forwarder reads it on each selection.
     */
    public PlaceSelectListener listener;

    public PlaceSelectPanel(Context context) {
        this.context = context;
        // Inflated with no parent; the caller must attach rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_city_select, null);

        placeSelectView = rootView.findViewById(R.id.layout_city_select_placeSelectView);
        placeSelectView.setOnPlaceConditionSelectListener(new PlaceSelectForwarder(this));
    }

    public interface PlaceSelectListener {
        void onPlaceSelected(String province, String city, String area);
    }
}
