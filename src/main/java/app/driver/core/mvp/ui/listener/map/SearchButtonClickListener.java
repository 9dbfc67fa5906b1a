package app.driver.core.mvp.ui.listener.map;

import android.view.View;

import com.lanbefen.welrarel.mvp.ui.activity.map.MapSearchActivity;

/**
 * 地图搜索按钮事件
 */
public class SearchButtonClickListener implements View.OnClickListener {

    public final MapSearchActivity activity;

    public SearchButtonClickListener(MapSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Returns whatever selectedAddress holds, such as the value set by a result list click.
        activity.returnPlace(activity.selectedAddress);
    }
}
