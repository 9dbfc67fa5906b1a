// Stand-in for CityPicker's dialog: lists the located city and the hot cities, reports the one
// tapped (or a request to locate when there is no located city) and closes.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {

    private LocatedCity mLocatedCity;
    private List<HotCity> mHotCities = new ArrayList<>();
    private OnPickListener mOnPickListener;

    public static CityPickerDialogFragment newInstance(boolean enableAnim) {
        CityPickerDialogFragment fragment = new CityPickerDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("cp_enable_anim", enableAnim);
        fragment.setArguments(args);
        return fragment;
    }

    public void setLocatedCity(LocatedCity location) {
        mLocatedCity = location;
    }

    public void setHotCities(List<HotCity> data) {
        mHotCities = data;
    }

    public void setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<City> cities = new ArrayList<>();
        List<String> names = new ArrayList<>();
        names.add(mLocatedCity != null ? "当前定位：" + mLocatedCity.getName() : "重新定位");
        cities.add(mLocatedCity);
        for (HotCity city : mHotCities) {
            names.add(city.getName());
            cities.add(city);
        }
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnPickListener != null) {
                    if (cities.get(position) == null) {
                        mOnPickListener.onLocate();
                    } else {
                        mOnPickListener.onPick(position, cities.get(position));
                    }
                }
                dismiss();
            }
        });
        return new AlertDialog.Builder(requireContext()).setTitle("选择城市").setView(list).create();
    }
}
