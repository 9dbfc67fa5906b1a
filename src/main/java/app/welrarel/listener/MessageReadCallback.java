/*
 * Handles the mark-as-read response for one message in the list. On code 20000 it marks the local
 * item read, refreshes only its row and opens the message detail. Other codes and errors are shown
 * as toasts, and no detail is opened.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.message.MessageInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MessageListActivity;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class MessageReadCallback implements ApiCallback {
    private final MessageListActivity activity;
    private final MessageInfo info;
    private final int position;

    public MessageReadCallback(MessageListActivity activity, MessageInfo info, int position) {
        this.activity = activity;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onSuccess(Object _resp) {
        CommonResponse resp = (CommonResponse) _resp;
        if (resp.getCode() == 20000) {
            // Only an unread item, with remindFlag 0, is set to 1 and redrawn; position must still
            // match that item's row in the adapter.
            if (info.remindFlag == 0) {
                info.remindFlag = 1;
                activity.adapter.notifyItemChanged(position);
            }
            MessageListActivity.openDetail(activity, info);

        } else {
            AndroidUtils.showToast(resp.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
