/*
 * Submits a new consult built from the text and uploaded pictures of ConsultFragment. commit()
 * builds a main ConsultInfo with one nested detail entry, and both carry the same content, joined
 * picture ids and driver id. terminal, feedtype, closed and occtype are set only on the main
 * record. The request goes through the presenter, and its reply goes to ConsultSubmitCallback.
 */
package app.order.callback.consult;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.consult.ConsultFragment;

import java.util.ArrayList;

import app.android.util.AndroidUtils;
import app.prefs.UserInfoStore;
import app.media.helper.image.util.ImageUtils;

public class ConsultCommitFragment extends ConsultFragment {
    @Override
    public void commit() {
        ConsultInfo mainInfo = new ConsultInfo();
        mainInfo.feedbackDetails = new ArrayList<>();
        ConsultInfo subInfo = new ConsultInfo();

        String content = mSuggestEditText.getContentText();
        // Empty or null text stops the commit before any request is sent, and the tip toast
        // appears only when the string resource resolves to non-empty text.
        if (TextUtils.isEmpty(content)) {
            String tip = ImageUtils.context.getResources().getString(R.string.tip_empty_input_consult);
            if (!TextUtils.isEmpty(tip)) {
                ToastUtils.show(tip);
            }
            return;
        }

        mainInfo.content = content;
        subInfo.content = content;

        // The ids that PictureUploadCallback collects for each successful upload are joined into
        // one string shared by both records.
        String pictures = ImageUtils.join(this.pictures);
        mainInfo.picture = pictures;
        subInfo.picture = pictures;

        mainInfo.terminal = "Android";
        mainInfo.feedtype = "2";
        mainInfo.closed = "0";
        mainInfo.occtype = "2";
        mainInfo.driverid = UserInfoStore.Holder.INSTANCE.getDriverId();
        subInfo.driverid = UserInfoStore.Holder.INSTANCE.getDriverId();

        mainInfo.feedbackDetails.add(subInfo);

        AndroidUtils.logLongInfo("", mainInfo.toString());

        presenter.fetch(getContext(), mainInfo, true, bindToLifecycle(), new ConsultSubmitCallback(this));
    }
}
