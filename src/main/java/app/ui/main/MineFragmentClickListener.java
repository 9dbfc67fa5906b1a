/*
 * Dialog button handler that sends the logout request through the fragment's presenter, bound to
 * the fragment's lifecycle, and passes the reply to MineResponseListener. The pressed action is
 * not checked, so every button routed here sends the request.
 */
package app.ui.main;

import app.api.ApiService;
import app.net.RetrofitManager;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class MineFragmentClickListener implements MaterialDialog.SingleButtonCallback {

    public final MineFragment fragment;

    public MineFragmentClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        fragment.minePresenter.request(fragment.getContext(),
                RetrofitManager.getInstance().retrofit.create(ApiService.class).logout(),
                new MineResponseListener(fragment), fragment.bindToLifecycle(), true, true);
    }
}
