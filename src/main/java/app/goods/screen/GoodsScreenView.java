/*
 * Builds the goods filter panel from a layout and wires each control to a small listener class
 * that keeps this object and reads and writes its public fields. The weight and time lists start
 * with their first entry selected. The goods-type and follow lists allow several picks. Every
 * choice is copied into one shared ScreenInfo. The reset button restores the defaults, and the
 * start and end items open date pickers that are created on first use. The confirm button hands
 * the ScreenInfo to the registered ScreenConfirmListener.
 */
package app.goods.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.fgs.common.widget.FlexBoxLayoutManager;
import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.ScreenInfo;

import java.util.Arrays;

import app.select.MultiSelectAdapter;
import common.view.picker.time.TimePicker;

/**
 * 货源筛选
 */
public class GoodsScreenView {
    public Context context;
    public View rootView;
    /**
     * Null until the start-time item is first clicked, then reused.
     */
    public TimePicker startTimePicker;
    /**
     * Null until the end-time item is first clicked, then reused.
     */
    public TimePicker endTimePicker;

    public RecyclerView weightRecyclerView;
    public RecyclerView timeRecyclerView;
    public RecyclerView goodsTypeRecyclerView;
    public RecyclerView followRecyclerView;
    public SettingItemView startTimeItem;
    public SettingItemView endTimeItem;
    public Button resetButton;
    public Button confirmButton;

    public MultiSelectAdapter weightAdapter;
    public MultiSelectAdapter goodsTypeAdapter;
    public MultiSelectAdapter followAdapter;
    public MultiSelectAdapter timeAdapter;

    /**
     * Shared filter state that every listener changes in place; the confirm listener receives this
     * same object.
     */
    public ScreenInfo screenInfo;
    /**
     * Kept separate from the follow adapter's selection; FollowFilterListener and
     * ResetClickListener keep it in step with screenInfo.followType.
     */
    public boolean followSelected; // 关注筛选是否已选中

    /**
     * Assigned by the owner after construction; while it is null, confirm has no effect.
     */
    public ScreenConfirmListener listener;

    public GoodsScreenView(Context context) {
        this.context = context;

        screenInfo = new ScreenInfo();

        // Inflated with no parent, so the caller must attach rootView itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_goods_screen, null);
        weightRecyclerView = rootView.findViewById(R.id.layout_goods_screen_weightRecyclerView);
        timeRecyclerView = rootView.findViewById(R.id.layout_goods_screen_timeRecyclerView);
        goodsTypeRecyclerView = rootView.findViewById(R.id.layout_goods_screen_goodsTypeRecyclerView);
        followRecyclerView = rootView.findViewById(R.id.rl_follow_btn);
        startTimeItem = rootView.findViewById(R.id.layout_goods_screen_startTimeSettingItemView);
        endTimeItem = rootView.findViewById(R.id.layout_goods_screen_endTimeSettingItemView);
        resetButton = rootView.findViewById(R.id.layout_goods_screen_resetButton);
        confirmButton = rootView.findViewById(R.id.layout_goods_screen_confirmButton);

        // 货物重量
        weightAdapter = new MultiSelectAdapter();
        weightAdapter.items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.array_screen_weight)));
        weightRecyclerView.setLayoutManager(new FlexBoxLayoutManager(context));
        weightRecyclerView.setAdapter(weightAdapter);
        // Only the visible selection is set here; ScreenInfo keeps its initial weight values until
        // an item is clicked.
        weightAdapter.toggleSelection(0); // 默认不限

        // 货物时间
        timeAdapter = new MultiSelectAdapter();
        timeAdapter.items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.array_screen_time)));
        timeRecyclerView.setLayoutManager(new FlexBoxLayoutManager(context));
        timeRecyclerView.setAdapter(timeAdapter);
        timeAdapter.toggleSelection(0); // 默认不限

        // 货物类型
        goodsTypeAdapter = new MultiSelectAdapter();
        // No items are added here, so this list stays empty until a caller fills
        // goodsTypeAdapter.items.
        goodsTypeAdapter.multiSelect = true;
        goodsTypeRecyclerView.setLayoutManager(new FlexBoxLayoutManager(context));
        goodsTypeRecyclerView.setAdapter(goodsTypeAdapter);

        //关注状态
        followAdapter = new MultiSelectAdapter();
        followAdapter.items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.array_follow_type)));
        followAdapter.multiSelect = true;
        followRecyclerView.setLayoutManager(new FlexBoxLayoutManager(context));
        followRecyclerView.setAdapter(followAdapter);
        // Matches the follow adapter, which starts with nothing selected.
        followSelected = false;

        // Each listener keeps a reference to this object and updates screenInfo when its adapter
        // reports an item click.
        weightAdapter.listener = new WeightFilterListener(this);
        timeAdapter.listener = new TimeFilterListener(this);
        goodsTypeAdapter.listener = new GoodsTypeFilterListener(this);
        followAdapter.listener = new FollowFilterListener(this);

        // 注册按钮事件
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        resetButton.setOnClickListener(new ResetClickListener(this));
        startTimeItem.setOnClickListener(new StartTimeClickListener(this));
        endTimeItem.setOnClickListener(new EndTimeClickListener(this));
    }

    /**
     * Receives the shared filter state when the user confirms.
     */
    public interface ScreenConfirmListener {
        /**
         * 筛选条件已确定
         *
         * @param screenInfo 筛选信息
         */
        void onScreenConfirmed(ScreenInfo screenInfo);
    }
}
