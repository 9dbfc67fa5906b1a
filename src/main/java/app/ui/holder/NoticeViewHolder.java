/*
 * Binds a notice row: the subject goes into the content view and the creation time into the time
 * view.
 */
package app.ui.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.notice.NoticeInfo;

/**
 * 通知信息列表项
 */
public class NoticeViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

    public final TextView contentText;
    public final TextView timeText;

    public NoticeViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        contentText = (TextView) getView(R.id.item_notice_list_contextTextView);
        timeText = (TextView) getView(R.id.item_notice_list_timeTextView);
    }

    @Override
    public void setData(Object data) {
        // No null checks are made; the record must be a NoticeInfo, or the cast throws.
        NoticeInfo noticeInfo = (NoticeInfo) data;
        contentText.setText(noticeInfo.subject);
        timeText.setText(noticeInfo.createTime);
    }
}
