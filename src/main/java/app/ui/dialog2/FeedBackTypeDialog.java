/*
 * Non-cancellable bottom sheet listing feedback types. The caller fills types and sets callback
 * before the first show, because onCreate adds the list to the adapter once and draws 1 dp grey
 * dividers. Tapping a row marks it selected, writes the type's value and key into the feedback
 * screen through the callback, then dismisses. The close icon only dismisses.
 */
package app.ui.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.BaseDialog;
import app.android.util.AndroidUtils;
import app.adapter.FeedBackTypeAdapter;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.feedBack.FeedBackTypeInfo;
import com.lanbefen.welrarel.mvp.ui.activity.FeedBackActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedBackTypeDialog extends BaseDialog {

    public ImageView         closeImageView;
    public RecyclerView      typeRecyclerView;
    public FeedBackTypeAdapter adapter;

    /**
     * Read once in onCreate, so later changes don't reach the adapter. Row clicks still index into
     * this list, so it should stay as it was at creation.
     */
    public List<FeedBackTypeInfo> types = new ArrayList<>();
    /**
     * When non-null this must be a FeedBackActivity.FeedBackTypeCallback.
     */
    public TypeSelectCallback     callback;

    public FeedBackTypeDialog(Context context) {
        super(context, R.style.style_select_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feed_back_type);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        final Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        closeImageView = (ImageView) findViewById(R.id.dialog_feed_back_closeImageView);
        typeRecyclerView = (RecyclerView) findViewById(R.id.dialog_feed_back_typeRecyclerView);

        adapter = new FeedBackTypeAdapter(getContext());

        LinearLayoutManager mPreLinearLayoutManagerOver = new LinearLayoutManager(getContext());
        typeRecyclerView.setLayoutManager(mPreLinearLayoutManagerOver);
        typeRecyclerView.setAdapter(adapter);

        // Adapter rows are added from types in order, which the click handler relies on when it
        // looks up types.get(position).
        adapter.addAll(types);
        org.yczbj.ycrefreshviewlib.item.RecycleViewItemLine divider = new org.yczbj.ycrefreshviewlib.item.RecycleViewItemLine(getContext(),
                0,
                (int) AndroidUtils.dpToPx(1.0F),
                getContext().getResources().getColor(R.color.colorLineGray));
        typeRecyclerView.addItemDecoration(divider);

        adapter.setOnItemClickListener(new org.yczbj.ycrefreshviewlib.inter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The selection is redrawn before dismissing, and it is applied even when no
                // callback is set.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                if (callback != null) {
                    // the callback comes from the feedback screen; fill in the chosen type there
                    FeedBackTypeInfo type = types.get(position);
                    // callback must be a FeedBackActivity.FeedBackTypeCallback, or this cast
                    // throws ClassCastException.
                    FeedBackActivity.FeedBackTypeCallback typeCallback = (FeedBackActivity.FeedBackTypeCallback) callback;
                    // The readable value goes into the screen's type row, and the key goes into
                    // feedBackInfo.type.
                    typeCallback.activity.mTypeSettingItemView.setContent(type.value);
                    typeCallback.activity.feedBackInfo.type = type.key;
                }
                dismiss();
            }
        });

        closeImageView.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Has no methods; the click handler casts it to FeedBackActivity.FeedBackTypeCallback.
     */
    public interface TypeSelectCallback {
    }
}
