/*
 * Binds MapSearchActivity's view fields and three click handlers from a layout root, and undoes
 * that in unbind. The constructor fills the activity's five view fields, then wires debounced
 * clicks. The city text opens a city-picker dialog, the next-page text bumps pageNum and searches
 * again, and the search text calls search(). unbind nulls the activity's fields, detaches the
 * three listeners and throws if it is called twice.
 */
package com.lanbefen.welrarel.mvp.ui.activity.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import app.driver.core.mvp.ui.listener.map.MapSearchCallback;
import com.lanbefen.welrarel.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps the activity and the three clickable views so unbind can detach their listeners later.
 */
public class MapSearchActivity_ViewBinding implements Unbinder {
    public MapSearchActivity target;

    public View cityView;
    public View nextPageView;
    public View searchView;

    public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has the wrong type; the quoted
        // text names the field in that error.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.activity_map_search_mapView, "field 'mMapView'", MapView.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.layout_search_editText, "field 'mSearchEditText'", EditText.class);
        // The city view is fetched once and used for the field, the click listener and cityView.
        view = Utils.findRequiredView(source, R.id.activity_map_search_cityTextView, "field 'mCityTextView' and method 'selectCity'");
        target.mCityTextView = Utils.castView(view, R.id.activity_map_search_cityTextView, "field 'mCityTextView'", TextView.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                //选取城市
                MapSearchActivity activity = target;
                // The weak reference is read right away in this handler, while the activity is
                // still on screen.
                WeakReference<FragmentManager> fragmentManager = new WeakReference<>(activity.getSupportFragmentManager());
                // Null until the location callback has set it.
                com.zaaach.citypicker.model.LocatedCity locatedCity = activity.currentCity;
                //热门城市
                ArrayList<com.zaaach.citypicker.model.HotCity> hotCities = new ArrayList<>();
                // Each hot city takes a name, a province and a code string.
                hotCities.add(new com.zaaach.citypicker.model.HotCity("北京", "北京", "101010100"));
                hotCities.add(new com.zaaach.citypicker.model.HotCity("上海", "上海", "101020100"));
                hotCities.add(new com.zaaach.citypicker.model.HotCity("广州", "广东", "101280101"));
                hotCities.add(new com.zaaach.citypicker.model.HotCity("深圳", "广东", "101280601"));
                hotCities.add(new com.zaaach.citypicker.model.HotCity("杭州", "浙江", "101210101"));
                // The picked city is handled by MapSearchCallback, which is given the activity.
                MapSearchCallback pickListener = new MapSearchCallback(activity);
                FragmentTransaction transaction = fragmentManager.get().beginTransaction();
                // An older picker with the same tag is removed and committed first; a committed
                // transaction cannot be reused, so a fresh one is started.
                Fragment previous = fragmentManager.get().findFragmentByTag("CityPicker");
                if (previous != null) {
                    transaction.remove(previous).commit();
                    transaction = fragmentManager.get().beginTransaction();
                }
                // Adding to the back stack lets Back dismiss the dialog.
                transaction.addToBackStack(null);
                com.zaaach.citypicker.CityPickerDialogFragment picker = com.zaaach.citypicker.CityPickerDialogFragment.newInstance(false);
                picker.setLocatedCity(locatedCity);
                picker.setHotCities(hotCities);
                picker.setOnPickListener(pickListener);

                // Shows the picker with the tag "CityPicker", which the lookup above finds on the
                // next tap.
                picker.show(transaction, "CityPicker");
            }
        });
        target.mPoiList = Utils.findRequiredViewAsType(source, R.id.activity_map_search_listView, "field 'mPoiList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.activity_map_search_nextTextView, "field 'mNextPageTextView' and method 'nextPage'");
        target.mNextPageTextView = Utils.castView(view, R.id.activity_map_search_nextTextView, "field 'mNextPageTextView'", TextView.class);
        nextPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                //下一页
                MapSearchActivity activity = target;
                // Example: pageNum 1 becomes 2, so doSearch asks for page index 1 with the keyword
                // read again from the box.
                activity.pageNum++;
                activity.doSearch();
            }
        });
        // The search text is bound for its click only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.layout_search_textView, "method 'search'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search();
            }
        });
    }

    @Override
    public void unbind() {
        MapSearchActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's view fields go back to null, which the location callback checks for
        // mMapView.
        target.mMapView = null;
        target.mSearchEditText = null;
        target.mCityTextView = null;
        target.mPoiList = null;
        target.mNextPageTextView = null;

        // Removing the listeners drops their captured references to the activity.
        cityView.setOnClickListener(null);
        cityView = null;
        nextPageView.setOnClickListener(null);
        nextPageView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
