/*
 * Wires OrderLoadingActivity to its layout in the way Butterknife expects: the constructor looks
 * up each required view in source, casts it into the activity's fields, and attaches debouncing
 * click listeners that call selectTime, showShiLiPop, openMap and commit. unbind undoes this once:
 * it drops the target, nulls most of the bound fields and detaches each stored listener. A second
 * call throws.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.fgs.common.widget.itemView.InputItemView;
import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;

public class OrderLoadingActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    public OrderLoadingActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners.
     */
    public View timeSettingView;
    public View placeTextView;
    public View shiLiImageOneView;
    public View shiLiImageTwoView;
    public View commitButtonView;


    public OrderLoadingActivity_ViewBinding(final OrderLoadingActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type, naming the field in the message; every view here is required.
        target.mPlaceInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_order_loading_placeInputItemView, "field 'mPlaceInputItemView'", InputItemView.class);
        target.mWeightInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_order_loading_weightInputItemView, "field 'mWeightInputItemView'", InputItemView.class);
        target.mTradWeightInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_order_loading_tradWeightInputItemView, "field 'mTradWeightInputItemView'", InputItemView.class);

        // The time row is both a bound field and a click target, so it is found once, cast, and
        // kept for unbind.
        View view = Utils.findRequiredView(source, R.id.activity_order_loading_timeSettingItemView, "field 'mTimeSettingItemView' and method 'selectTime'");
        target.mTimeSettingItemView = Utils.castView(view, R.id.activity_order_loading_timeSettingItemView, "field 'mTimeSettingItemView'", SettingItemView.class);
        timeSettingView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap runs the method once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.selectTime();
            }
        });

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.activity_order_loading_imageView, "field 'mImageView'", PhotoView.class);
        
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_loading_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mVehicleImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_loading_vehicleImageRecyclerView, "field 'mVehicleImageRecyclerView'", RecyclerView.class);

        // Both tv_shili ids open the same popup through showShiLiPop.
        view = Utils.findRequiredView(source, R.id.tv_shili_image_one, "method 'showShiLiPop'");
        shiLiImageOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.showShiLiPop();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_shili_image_two, "method 'showShiLiPop'");
        shiLiImageTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.showShiLiPop();
            }
        });

        // The place text view has no field in the activity; only its click is bound, to openMap.
        view = Utils.findRequiredView(source, R.id.activity_order_loading_placeTextView, "method 'openMap'");
        placeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.openMap();
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_order_loading_commitButton, "method 'commit'");
        commitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.commit();
            }
        });
    }


    @Override
    public void unbind() {
        OrderLoadingActivity target = this.target;
        // A second unbind throws IllegalStateException instead of passing silently.
        if (target == null)
		{
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mPlaceInputItemView = null;
        target.mWeightInputItemView = null;
        target.mTradWeightInputItemView = null;

        target.mTimeSettingItemView = null;

        target.mRecyclerView = null;
        target.mVehicleImageRecyclerView = null;

        // The anonymous listeners hold the activity, so they are detached before the view
        // references are dropped.
        timeSettingView.setOnClickListener(null);
        timeSettingView = null;

        shiLiImageOneView.setOnClickListener(null);
        shiLiImageOneView = null;
        shiLiImageTwoView.setOnClickListener(null);
        shiLiImageTwoView = null;

        placeTextView.setOnClickListener(null);
        placeTextView = null;

        commitButtonView.setOnClickListener(null);
        commitButtonView = null;
    }
}
