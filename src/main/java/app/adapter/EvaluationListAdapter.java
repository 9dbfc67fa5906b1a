/*
 * Binds order evaluation rows in a RecyclerView. Each row shows the shipment's start and end
 * addresses, goods type and bill number, a horizontal strip of order operations, a reviewer
 * section, an image grid and a flex list of evaluation tag names. The adapter holds the
 * OrderStatus callback that supplies each row's operations, the listener that receives operation
 * taps, and a mode flag that hides the reviewer section when it equals 4. Each holder builds its
 * nested adapters once in its constructor, then clears and refills them in setData on every bind
 * because holders are reused across rows.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fgs.common.widget.FlexBoxLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.evaluation.EvaluationDetailInfo;
import com.lanbefen.welrarel.mvp.model.enty.evaluation.EvaluationInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.order.operate.OrderOperateListener;
import app.order.status.OrderStatus;
import app.picture.ui.GlideEngine;
import app.select.MultiSelectAdapter;
import app.prefs.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

public class EvaluationListAdapter extends org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter<OrderInfo> {

    /**
     * Supplies the operation list for each bound row; when null, setData leaves the operation
     * strip as it was.
     */
    public OrderStatus callback;

    /**
     * Read at tap time by every holder, so replacing it later also affects rows already on screen.
     */
    public OrderOperateListener operateListener;

    /**
     * Compared with 4 in setData: that value hides the reviewer name, time and content blocks, and
     * any other value shows them.
     */
    public int mode;

    public EvaluationListAdapter(Context context, OrderStatus callback, OrderOperateListener listener) {
        super(context);
        this.callback = callback;
        this.operateListener = listener;
    }

    @Override
    public org.yczbj.ycrefreshviewlib.holder.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Single view type: every row inflates the same layout and viewType is ignored.
        return new EvaluationViewHolder(parent, R.layout.item_evaluation_list);
    }

    public class EvaluationViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

        public TextView endTextView;

        public TextView startTextView;

        public TextView goodsTypeTextView;

        public TextView numberTextView;

        public TextView nameTextView;

        public TextView timeTextView;

        public TextView contentTextView;

        public LinearLayout infoLinearLayout;

        public LinearLayout contentLinearLayout;

        public RecyclerView imageRecyclerView;

        public RecyclerView typeRecyclerView;

        /**
         * Preview sources for the image grid, kept index-aligned with imageAdapter's items so that
         * a tapped grid position opens the same picture in the full-screen preview.
         */
        public List<LocalMedia> mediaList;

        public ImageListAdapter imageAdapter;

        public MultiSelectAdapter<String> typeAdapter;

        public RecyclerView operateRecyclerView;

        public OrderOperateAdapter operateAdapter;


        public EvaluationViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            endTextView = (TextView) getView(R.id.layout_evaluation_list_endTextView);
            startTextView = (TextView) getView(R.id.layout_evaluation_list_startTextView);
            goodsTypeTextView = (TextView) getView(R.id.layout_evaluation_list_goodsTypeTextView);
            numberTextView = (TextView) getView(R.id.layout_evaluation_list_numberTextView);

            nameTextView = (TextView) getView(R.id.item_evaluation_list_nameTextView);
            timeTextView = (TextView) getView(R.id.item_evaluation_list_timeTextView);
            contentTextView = (TextView) getView(R.id.item_evaluation_list_evaluationContentTextView);
            imageRecyclerView = (RecyclerView) getView(R.id.item_evaluation_list_evaluationImageRecyclerView);
            typeRecyclerView = (RecyclerView) getView(R.id.item_evaluation_list_evaluationTypeRecyclerView);
            infoLinearLayout = (LinearLayout) getView(R.id.item_evaluation_list_evaluationInfoLinearLayout);
            contentLinearLayout = (LinearLayout) getView(R.id.item_evaluation_list_evaluationContentLinearLayout);


            // Three images per grid row.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            imageRecyclerView.setLayoutManager(manager);
            imageAdapter = new ImageListAdapter(getContext());
            imageRecyclerView.setAdapter(imageAdapter);
            // Opens the library's full-screen preview at the tapped index over mediaList; the
            // holder's context must be an Activity because it is cast for PictureSelector.
            imageAdapter.setOnItemClickListener(new org.yczbj.ycrefreshviewlib.inter.OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    if (position > mediaList.size())
                        return;

                    PictureMimeType.ofImage();

                    //初始化大图预览
                    PictureSelector.create((Activity) EvaluationViewHolder.this.getContext())
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.getInstance())
                            .openExternalPreview(position, mediaList);
                }
            });
            // Created once per holder and reused; setData clears and refills it on each bind.
            this.mediaList = new ArrayList<>();

            typeAdapter= new MultiSelectAdapter<>();
            typeRecyclerView.setLayoutManager(new FlexBoxLayoutManager(getContext()));
            typeRecyclerView.setAdapter(typeAdapter);

            operateRecyclerView = (RecyclerView) getView(R.id.layout_order_operate_operateRecyclerView);
            LinearLayoutManager operateManager = new LinearLayoutManager(getContext());
            // Operation buttons line up in a single horizontal row.
            operateManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            operateRecyclerView.setLayoutManager(operateManager);
            operateAdapter = new OrderOperateAdapter(getContext());
            operateRecyclerView.setAdapter(operateAdapter);
            operateAdapter.setOnItemClickListener(new org.yczbj.ycrefreshviewlib.inter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The cast assumes getAllData returns an ArrayList; the tapped entry and its
                    // index go to the adapter's operateListener, and the tap is ignored while none
                    // is set.
                    ArrayList<OrderOperateInfo> list = (ArrayList<OrderOperateInfo>) operateAdapter.getAllData();
                    OrderOperateInfo info = list.get(position);
                    OrderOperateListener listener = operateListener;
                    if (listener != null) {
                        listener.onOperate(position, info);
                    }
                }
            });
        }

        @Override
        public void setData(Object item) {
            // Items given to this adapter must be EvaluationInfo instances, since any other
            // OrderInfo fails this cast.
            EvaluationInfo info = (EvaluationInfo) item;

            // Joins the four address parts with single spaces, and a null part shows as the text
            // null; for example, province A, city B, county C and details D give "A B C D".
            startTextView.setText(new StringBuilder().append(info.deliverprovince).append(" ")
                    .append(info.delivercity).append(" ")
                    .append(info.delivercounty).append(" ")
                    .append(info.deliverdetails).toString());

            endTextView.setText(new StringBuilder().append(info.destinationprovince).append(" ")
                    .append(info.destinationcity).append(" ")
                    .append(info.destinationcounty).append(" ")
                    .append(info.destinationdetails).toString());

            goodsTypeTextView.setText(info.goodstypetext);

            // Converts billno to text through StringBuilder, so a null value shows as null.
            numberTextView.setText(new StringBuilder("").append(info.billno).toString());

            if (callback != null) {
                // Cleared before refilling so a reused holder does not keep the previous row's
                // operations.
                operateAdapter.clear();
                operateAdapter.addAll(callback.getOperates(info));
            }

            if (mode == 4) {
                infoLinearLayout.setVisibility(View.GONE);
                contentLinearLayout.setVisibility(View.GONE);
            } else {
                // The name is read from shared preferences under userName, defaulting to empty, so
                // every visible row shows the same stored name rather than a value from the
                // evaluation.
                nameTextView.setText(UserInfoStore.Holder.INSTANCE.preferences.getString("userName", ""));
                timeTextView.setText(info.create_time);
                contentTextView.setText(info.evaluatecontent);
                infoLinearLayout.setVisibility(View.VISIBLE);
                contentLinearLayout.setVisibility(View.VISIBLE);
            }

            // Both lists are cleared together so they stay index-aligned; without this, a recycled
            // holder would append to the previous row's images.
            imageAdapter.clear();
            mediaList.clear();
            if (!TextUtils.isEmpty(info.evaluateimg)){
                imageRecyclerView.setVisibility(View.VISIBLE);
                // Splits the comma-separated image tokens, with String.split dropping trailing
                // empty tokens. For "a,b" the grid adapter gets the bare tokens a and b, while the
                // preview list gets the fixed picture base address plus a.jpg and b.jpg.
                String[] arrays = info.evaluateimg.split(",");
                int length = arrays.length;
                for (int i=0; i< length; ++i){
                    LocalMedia media = new LocalMedia();
                    StringBuilder builder = new StringBuilder("https://images.example/picture/").append(arrays[i])
                            .append(".jpg");
                    media.setPath(builder.toString());
                    mediaList.add(media);
                    imageAdapter.add(arrays[i]);
                }
            } else {
                imageRecyclerView.setVisibility(View.GONE);
            }

            List<EvaluationDetailInfo> typeList = info.orderEvaluateDetails;
            // Tag names are copied from each detail entry in order and replace the tag adapter's
            // items; a null or empty detail list hides the tag row instead.
            if (typeList != null && typeList.size() > 0) {
                int length = info.orderEvaluateDetails.size();
                List<String> values = new ArrayList<>();
                for (int i=0; i< length; ++i){
                    values.add(info.orderEvaluateDetails.get(i).name);
                }
                typeAdapter.setItems(values);
                typeRecyclerView.setVisibility(View.VISIBLE);
            } else {
                typeRecyclerView.setVisibility(View.GONE);
            }
        }
    }
}
