package com.fgs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fgs.common.entity.region.AreaInfo;
import com.fgs.common.entity.region.CityInfo;
import com.fgs.common.entity.region.ProvinceInfo;
import com.fgs.common.entity.region.RegionInfo;
import com.lanbefen.welrarel.R;

import java.util.ArrayList;
import java.util.List;

import app.region.RegionDataManager;
import app.ui.dialog.AreaSelectListener;
import app.ui.dialog.CitySelectListener;
import app.ui.dialog.ProvinceSelectListener;
import picker.adapter.OnItemSelectedListener;

/**
 * 省市区选择：顶部三个标签，下方为当前标签的列表
 */
public class PlaceSelectView extends LinearLayout {

    public int selectType;
    public OnPlaceConditionSelectListener listener;
    public ProvinceInfo province;
    public CityInfo city;
    public AreaInfo area;
    public String provinceName = "";
    public String cityName = "";
    public String areaName = "";
    public int provincePosition;
    public TabAdapter tabAdapter;
    public RegionAdapter<ProvinceInfo> provinceAdapter;
    public RegionAdapter<CityInfo> cityAdapter;
    public RegionAdapter<AreaInfo> areaAdapter;
    public final RecyclerView[] lists = new RecyclerView[3];

    public PlaceSelectView(Context context) {
        this(context, null);
    }

    public PlaceSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlaceSelectView);
        selectType = a.getInt(R.styleable.PlaceSelectView_selectType, 0);
        a.recycle();
        tabAdapter = new TabAdapter(this);
        RecyclerView tabs = new RecyclerView(context);
        tabs.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tabs.setAdapter(tabAdapter);
        addView(tabs, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        provinceAdapter = new RegionAdapter<>(new ProvinceSelectListener(this));
        cityAdapter = new RegionAdapter<>(new CitySelectListener(this));
        areaAdapter = new RegionAdapter<>(new AreaSelectListener(this));
        RegionAdapter[] adapters = {provinceAdapter, cityAdapter, areaAdapter};
        for (int i = 0; i < 3; i++) {
            lists[i] = new RecyclerView(context);
            lists[i].setLayoutManager(new LinearLayoutManager(context));
            lists[i].setAdapter(adapters[i]);
            addView(lists[i], new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (selectType == 1) {
            provinceAdapter.data.add(new ProvinceInfo("全国", ""));
        }
        provinceAdapter.data.addAll(RegionDataManager.RegionHolder.MANAGER.provinceList);
        refresh(this);
    }

    public void setOnPlaceConditionSelectListener(OnPlaceConditionSelectListener listener) {
        this.listener = listener;
    }

    // 显示当前标签的列表
    public static void refresh(PlaceSelectView view) {
        for (int i = 0; i < 3; i++) {
            view.lists[i].setVisibility(i == view.tabAdapter.currentIndex ? VISIBLE : GONE);
        }
        view.tabAdapter.notifyDataSetChanged();
    }

    public static TextView createItemView(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(36, 24, 36, 24);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    /**
     * 省、市、区标签
     */
    public static class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final PlaceSelectView view;
        public final List<RegionInfo> data = new ArrayList<>();
        public int currentIndex;

        public TabAdapter(PlaceSelectView view) {
            this.view = view;
            data.add(new RegionInfo("1"));
            data.add(new RegionInfo("2"));
            data.add(new RegionInfo("3"));
        }

        public List<RegionInfo> getData() {
            return data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(createItemView(parent)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            String label = data.get(position).label;
            textView.setText(!TextUtils.isEmpty(label) ? label : position == currentIndex ? "请选择" : "");
            textView.setTextColor(position == currentIndex ? Color.parseColor("#2F7CF6") : Color.parseColor("#333333"));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    if (index == 0 || !TextUtils.isEmpty(data.get(index - 1).label)) {
                        currentIndex = index;
                        refresh(view);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * 省、市或区的列表，选中项高亮
     */
    public static class RegionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<T> data = new ArrayList<>();
        public final OnItemSelectedListener onItemSelectedListener;
        public int selectedPosition = -1;

        public RegionAdapter(OnItemSelectedListener onItemSelectedListener) {
            this.onItemSelectedListener = onItemSelectedListener;
        }

        // 选中位置有变化时返回true
        public boolean select(int position) {
            if (position == selectedPosition) {
                return false;
            }
            selectedPosition = position;
            notifyDataSetChanged();
            return true;
        }

        public String getSelectedName() {
            return selectedPosition >= 0 && selectedPosition < data.size() ? data.get(selectedPosition).toString() : "";
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(createItemView(parent)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(data.get(position).toString());
            textView.setTextColor(position == selectedPosition ? Color.parseColor("#2F7CF6") : Color.parseColor("#333333"));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    onItemSelectedListener.onItemSelected(v, data.get(index), index);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    public interface OnPlaceConditionSelectListener {
        void onPlaceSelected(ProvinceInfo province, CityInfo city, AreaInfo area);

        void onNameSelected(String provinceName, String cityName, String areaName);
    }
}
