/*
 * Runs when the user confirms a follow-deletion dialog. It builds a parameter map from the
 * FollowInfo it was created with and sends a delete request through the list screen's presenter.
 * The request reuses that presenter's request helper, context and lifecycle binding, and its
 * response goes to a FollowDeleteCallback built on the same presenter.
 */
package app.welrarel.listener;

import android.content.Context;

import com.fgs.common.CommonActivity;
import com.lanbefen.welrarel.mvp.model.enty.follow.FollowInfo;
import com.lanbefen.welrarel.mvp.ui.activity.FollowListActivity;

import app.api.ApiService;
import app.ui.base.RequestHelper;
import app.driver.contract.FollowListView;
import app.driver.presenter.FollowDeleteCallback;
import app.driver.presenter.FollowPresenter;
import app.net.RetrofitManager;
import app.util.StringUtils;
import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class FollowRequestListener implements AlertDialog.ConfirmDialogListener {
    private final FollowListActivity activity;
    private final FollowInfo info;

    public FollowRequestListener(FollowListActivity activity, FollowInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onConfirm(AlertDialog alertDialog, DialogButton which) {
        String id = info.id;
        CommonActivity commonActivity = activity;
        // The map holds a single "id" entry taken from the chosen FollowInfo.
        HashMap params = StringUtils.createMap("id", id);
        // The activity's presenter must be a FollowPresenter and its view a FollowListView; otherwise
        // these casts throw ClassCastException.
        FollowPresenter presenter = (FollowPresenter) commonActivity.presenter;
        RequestHelper requestHelper = presenter.model;
        Context context = presenter.context;
        // The transformer comes from the presenter's view, so the request's lifecycle follows that
        // view and not the dialog.
        ObservableTransformer transformer = presenter.view.bindToLifecycle();
        FollowDeleteCallback callback = new FollowDeleteCallback(presenter);
        // An ApiService is created from the shared Retrofit instance on every confirm.
        requestHelper.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).deletesDriverFollow(params), callback, transformer, false, true);
    }
}
