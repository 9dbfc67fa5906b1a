/*
 * Shows one consult record by id in read-only form. It reuses ConsultDetailFragment's layout,
 * hides the operate bar and loads the record through feedBackGet, with ConsultDetailCallback
 * passing the result back to showFeedbacks.
 */
package app.order.callback.consult;

import android.view.View;

import com.lanbefen.welrarel.mvp.ui.fragment.consult.ConsultDetailFragment;

import java.util.HashMap;

import app.api.ApiService;
import app.net.RetrofitManager;
import app.util.StringUtils;

public class ConsultByIdFragment extends ConsultDetailFragment {
    /**
     * The no-argument constructor leaves consultId as the parent class initialises it, and
     * initView sends that value as the id.
     */
    public ConsultByIdFragment() {
    }

    public ConsultByIdFragment(String consultId) {
        this.consultId = consultId;
    }

    @Override
    public void initView() {
        super.initView();

        mOperateLinearLayout.setVisibility(View.GONE);

        // The id becomes the single query parameter; for example, consultId "42" gives the map
        // {id=42}.
        HashMap<String, String> queryParams = StringUtils.createMap("id", consultId);
        presenter.request(
                getContext(),
                RetrofitManager.getInstance().retrofit.create(ApiService.class).feedBackGet(queryParams),
                new ConsultDetailCallback(this),
                bindToLifecycle(),
                true,
                true);
    }
}
