// Stand-in for CityPicker's pick callback.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    default void onPick(int position, City data) {
    }

    default void onLocate() {
    }
}
