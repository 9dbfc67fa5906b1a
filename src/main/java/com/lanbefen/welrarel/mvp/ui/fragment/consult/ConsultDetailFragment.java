/*
 * Shows a consultation's message thread as a vertical list. initView sets up the RecyclerView,
 * adapter, divider and request object, then renders consultInfo if a subclass supplied it earlier.
 * showFeedbacks sorts each entry into the driver's own message or a reply by comparing its
 * driverid with the stored driver id. It copies the display fields into the matching subtype and
 * scrolls to the newest row. Subclasses add the operate bar and the actions that use presenter.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.consult;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;
import com.lanbefen.welrarel.mvp.model.enty.consult.CurrentConsultInfo;
import com.lanbefen.welrarel.mvp.model.enty.consult.ReplyConsultInfo;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.util.AndroidUtils;
import app.mvp.base.BaseMvpFragment;
import app.network.request.ConsultRequest;
import app.adapter.ConsultMultiTypeAdapter;
import app.prefs.UserInfoStore;

import org.yczbj.ycrefreshviewlib.item.RecycleViewItemLine;

import java.util.List;

public abstract class ConsultDetailFragment extends BaseMvpFragment {

    @BindView(R.id.activity_current_consult_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_current_consult_operateLinearLayout)
    public LinearLayout mOperateLinearLayout;

    /**
     * The adapter owns the rows, and showFeedbacks only appends to it, so calling showFeedbacks
     * twice adds the thread a second time.
     */
    public ConsultMultiTypeAdapter adapter;
    public String consultId;
    public ConsultInfo consultInfo;
    /**
     * presenter is created in initView and stays null until the view is set up; subclass click
     * handlers depend on that order.
     */
    public ConsultRequest presenter;

    // shown by a transaction, not a pager: load as soon as it resumes
    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ConsultMultiTypeAdapter(getContext());
        mRecyclerView.setAdapter(adapter);

        // Draws a 10dp divider, converted to pixels, in the gray color; the 0 is passed through
        // unchanged.
        RecyclerView.ItemDecoration itemDecoration = new RecycleViewItemLine(getContext(), 0, (int) AndroidUtils.dpToPx(10.0F), getResources().getColor(R.color.colorGrayOne));
        mRecyclerView.addItemDecoration(itemDecoration);

        presenter = new ConsultRequest();

        // Subclasses usually set consultInfo through a constructor before the view exists, which
        // is why rendering happens here.
        if (consultInfo != null) {
            showFeedbacks(consultInfo);
        }
    }

    public void showFeedbacks(ConsultInfo consultInfo) {
        if (consultInfo == null) {
            return;
        }

        List<ConsultInfo> feedbackDetails = consultInfo.feedbackDetails;
        if (feedbackDetails != null && feedbackDetails.size() > 0) {
            int size = feedbackDetails.size();
            for (int i = 0; i < size; i++) {
                ConsultInfo feedback = feedbackDetails.get(i);
                // An empty driverid always counts as a reply. Example: with stored id "A" and
                // entries whose driverid is "A", "B" and null, the rows become current, reply,
                // reply, in that order.
                if (!TextUtils.isEmpty(feedback.driverid) && feedback.driverid.equals(UserInfoStore.Holder.INSTANCE.getDriverId())) {
                    // Only content, author name, picture and time are copied; the entry's id and
                    // other fields are not carried into the row.
                    ConsultInfo currentConsultInfo = new CurrentConsultInfo();
                    currentConsultInfo.content = feedback.content;
                    currentConsultInfo.createName = feedback.createName;
                    currentConsultInfo.picture = feedback.picture;
                    currentConsultInfo.createTime = feedback.createTime;

                    adapter.add(currentConsultInfo);
                } else {
                    ConsultInfo replyConsultInfo = new ReplyConsultInfo();
                    replyConsultInfo.content = feedback.content;
                    replyConsultInfo.createName = feedback.createName;
                    replyConsultInfo.picture = feedback.picture;
                    replyConsultInfo.createTime = feedback.createTime;

                    adapter.add(replyConsultInfo);
                }
            }
            // Scrolls to the last row in the adapter, which includes rows added by earlier calls.
            mRecyclerView.scrollToPosition(adapter.getCount() - 1);
        } else {
            // A null or empty list shows a toast and leaves the list unchanged.
            AndroidUtils.showToast("\u672a\u83b7\u53d6\u5230\u54a8\u8be2\u4fe1\u606f");
        }
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_current_consult;
    }

    /**
     * No base view or presenter is supplied; requests go through the ConsultRequest field created
     * in initView.
     */
    @Override
    public BaseView createViewImpl() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
