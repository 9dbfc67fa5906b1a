/*
 * Handles the result of the message-count request for MessageFragment. When the code is 20000, it
 * puts each count on the matching setting item's badge, chosen by the entry's type. An empty or
 * null list zeroes all three badges and posts an event so the message red dot can refresh. Any
 * other code and any error are only logged. Every response arriving after the fragment's view is
 * gone is dropped.
 */
package app.fragment;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.message.MessageQualityInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.MessageFragment;

import app.android.util.AndroidUtils;

import app.account.EventType;
import app.common.base.event.EventMessage;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * <b> 功能描述: 消息条数回调. </b><br/>
 */
public class MessageCountCallback implements ApiCallback {

    /**
     * Kept so the callback can reach the fragment's three setting item views directly.
     */
    public final MessageFragment fragment;

    public MessageCountCallback(MessageFragment resultFragment) {
        this.fragment = resultFragment;
    }

    @Override
    public void onSuccess(Object object) {
        CommonResponse response = (CommonResponse) object;
        // The badge views belong to the fragment's view, so a response that arrives after that
        // view is gone changes nothing.
        if (this.fragment.getView() == null) {
            return;
        }
        if (response.getCode() == 20000) {
            // Unchecked cast: relies on the response data already being a list of
            // MessageQualityInfo.
            List<MessageQualityInfo> list = (List<MessageQualityInfo>) response.getData();
            if (null != list && list.size() > 0) {
                for (MessageQualityInfo info : list) {
                    // Only types 1, 2 and 3 are handled; other types are skipped. A type that does
                    // not appear in the list keeps its earlier badge number. Example: a list
                    // holding only {type 3, quality 5} sets the order badge to 5 and leaves the
                    // other two badges untouched.
                    if (info.type == 1) {
                        // 系统消息.
                        this.fragment.mSystemMessageSettingItemView.setBadgeNumber(info.quality);
                    } else if (info.type == 2) {
                        // 活动消息.
                        this.fragment.mActiveMessageSettingItemView.setBadgeNumber(info.quality);
                    } else if (info.type == 3) {
                        // 订单消息.
                        this.fragment.mOrderMessageSettingItemView.setBadgeNumber(info.quality);
                    }
                }
            } else {
                // 没有消息.
                this.fragment.mSystemMessageSettingItemView.setBadgeNumber(0);
                // The refresh-red-dot event is posted only on this empty-list branch, not when
                // counts arrive.
                this.fragment.mActiveMessageSettingItemView.setBadgeNumber(0);
                this.fragment.mOrderMessageSettingItemView.setBadgeNumber(0);
                // 刷新消息红点事件.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_MESSAGE_POINT.ordinal(), "", null));
            }
        } else {
            // Non-success codes are only logged with the server message; the badges keep their old
            // numbers.
            AndroidUtils.logLongInfo("", response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        if (this.fragment.getView() == null) {
            return;
        }
        // Errors leave the badges unchanged and are only logged, and only while the view still
        // exists.
        AndroidUtils.logLongInfo("", error.message);
    }
}
