package app.driver.core.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Lists POI search results, one row per place: its name, and its address below.
 */
public class PoiAdapter extends BaseAdapter {
    public final Context context;
    public final List<PoiInfo> poiInfoList;

    public PoiAdapter(Context context, List<PoiInfo> poiInfoList) {
        this.context = context;
        this.poiInfoList = poiInfoList;
    }

    @Override
    public int getCount() {
        return poiInfoList == null ? 0 : poiInfoList.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return poiInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        PoiInfo poiInfo = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(poiInfo.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(poiInfo.getAddress());
        return convertView;
    }
}
