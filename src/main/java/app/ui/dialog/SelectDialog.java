/*
 * Bottom-sheet list dialog for any item type. Callers set the title, items and listeners before
 * the first show, because onCreate reads the title once and hands the items to a
 * SelectDialogAdapter. The chosen row is kept in selectedIndex, which the item-click and confirm
 * handlers share, and the cancel button only dismisses.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.BaseDialog;
import com.lanbefen.welrarel.R;
import app.model.SelectItem;
import app.select.SelectDialogAdapter;
import app.android.util.AndroidUtils;
import app.driver.core.mvp.ui.listener.bank.abc.MerchantStatusChangeCallback;
import org.yczbj.ycrefreshviewlib.item.RecycleViewItemLine;
import org.yczbj.ycrefreshviewlib.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list dialog. Tapping an item marks it, reports it and closes; the confirm button reports
 * the marked item to selectListener.
 */
public class SelectDialog<T> extends BaseDialog {

    public TextView titleTextView;
    public RecyclerView recyclerView;
    public TextView confirmTextView;
    public TextView cancelTextView;
    public SelectDialogAdapter adapter;

    public String title;
    /**
     * Starts at 0, so confirming without tapping reports the first item, and the list must then be
     * non-empty.
     */
    public int selectedIndex;
    /**
     * This is a final list, so callers fill it with add calls rather than replacing it.
     */
    public final List<T> items = new ArrayList<>();
    public OnSelectListener selectListener;

    public SelectDialog(Context context) {
        super(context, R.style.style_select_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because window features must be set
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        //初始化View
        setContentView(R.layout.dialog_select);
        Window window = getWindow();
        // Docks the window at the bottom and stretches it to full screen width, with the height
        // following the content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        titleTextView = (TextView) findViewById(R.id.dialog_select_titleTextView);
        recyclerView = (RecyclerView) findViewById(R.id.dialog_select_recyclerView);
        confirmTextView = (TextView) findViewById(R.id.dialog_select_confirmTextView);
        cancelTextView = (TextView) findViewById(R.id.dialog_select_cancelTextView);
        titleTextView.setText(title);
        adapter = new SelectDialogAdapter<T>(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives items only once, in onCreate, and this class never passes later
        // additions to it.
        recyclerView.setAdapter(adapter);
        //操作View
        adapter.addAll(items);
        //分隔线
        RecycleViewItemLine decoration = new RecycleViewItemLine(
                getContext(),
                0,
                (int) AndroidUtils.dpToPx(1.0F),
                getContext().getResources().getColor(R.color.colorLineGray));
        // Draws a 1dp divider in colorLineGray between rows.
        recyclerView.addItemDecoration(decoration);
        //列表项点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An item tap reports the item (to statusChangeCallback or else selectListener) and closes.
                selectedIndex = position;
                // The adapter's selectedPosition marks the row, and the full refresh redraws every
                // row.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                // When statusChangeCallback is set, it must be a MerchantStatusChangeCallback and
                // every item a SelectItem. The chosen text and value go to its activity.
                if (statusChangeCallback != null){
                     MerchantStatusChangeCallback callback = (MerchantStatusChangeCallback)statusChangeCallback;
                     SelectItem selectItem = (SelectItem) items.get(selectedIndex);
                     callback.activity.mStatusSettingItemView.setContent(selectItem.getSelectItemText());
                     callback.activity.updateFlag = selectItem.getSelectItemTextValue();
                   } else if (selectListener != null) {
                    selectListener.onSelect(items.get(selectedIndex), selectedIndex);
                }
                dismiss();
            }

        });
        //确认按钮
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm ignores statusChangeCallback and always reports through selectListener.
                if (selectListener != null) {
                    selectListener.onSelect(items.get(selectedIndex), selectedIndex);
                }
                dismiss();
            }
        });
        //取消按钮
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without reporting anything.
                dismiss();
            }
        });
    }

    /**
     * Marker type with no members, used only as the type of statusChangeCallback.
     */
    public interface SelectableItem<T> {
    }

    /**
     * Receives the chosen item and its row index; the dialog calls it as a raw type, so T is not
     * checked against the items' type.
     */
    public interface OnSelectListener<T> {
        void onSelect(T selectableItem, int position);
    }

    /**
     * Left null by default, so item taps fall through to selectListener.
     */
    public SelectableItem statusChangeCallback;
}
