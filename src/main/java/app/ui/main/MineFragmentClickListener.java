package app.ui.main;

import app.api.ApiService;
import app.net.RetrofitManager;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import g.s.c.p.e.a.b;
import g.s.c.p.e.a.h_2;

/**
 * Dialog action callback that sends the logout request; MineResponseListener handles the reply.
 * The action pressed is not checked.
 */
public class MineFragmentClickListener implements h_2.i_2 {

    public final MineFragment fragment;

    public MineFragmentClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(h_2 dialog, b action) {
        fragment.minePresenter.request(fragment.getContext(),
                RetrofitManager.getInstance().retrofit.create(ApiService.class).logout(),
                new MineResponseListener(fragment), fragment.getLoadingDialog(), true, true);
    }
}
