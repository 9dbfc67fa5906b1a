/*
 * Shows a paged list of evaluations for the signed-in driver, filtered by the type and state given
 * to newInstance. The base list fragment drives paging through loadPage, which sends searchList
 * through the EvaluationPresenter's request helper, and EvaluationListCallback receives the pages.
 * The list is reloaded when an evaluation refresh event arrives after the first load. Item taps
 * and row operations are forwarded to OrderOperateHelper with the operator, and are skipped while
 * operator is null.
 */
package app.order.callback.evaluation;

import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.evaluation.EvaluationInfo;

import java.util.HashMap;
import java.util.List;

import app.account.EventType;
import app.api.ApiService;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.ui.base.RequestHelper;
import app.common.base.event.EventMessage;
import app.net.RetrofitManager;
import app.ui.base.BaseListFragment;
import app.driver.contract.GoodsPresenter;
import app.driver.contract.GoodsView;
import app.driver.presenter.EvaluationListCallback;
import app.driver.presenter.EvaluationPresenter;
import app.adapter.EvaluationListAdapter;
import app.order.OrderOperateHelper;
import app.order.operate.OrderOperateListener;
import app.order.status.OrderStatus;
import app.util.StringUtils;
import app.prefs.UserInfoStore;
import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.inter.OnItemClickListener;

/**
 * 评价列表 Fragment
 */
public class EvaluationListFragment extends BaseListFragment<GoodsView, GoodsPresenter>
        implements GoodsView, OrderOperateListener {
    /**
     * List mode, copied into the adapter's mode and sent as the type query parameter; it is 0 when
     * no arguments were supplied.
     */
    public int type;
    /**
     * Sent as the isstate query parameter; it stays null when the arguments are missing or empty.
     */
    public String state;

    /**
     * Both values travel in the arguments Bundle, so they survive fragment recreation and are read
     * back in initParams.
     */
    public static EvaluationListFragment newInstance(int type, String state) {
        EvaluationListFragment fragment = new EvaluationListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParams() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // An empty Bundle keeps the current field values rather than resetting them.
            if (!arguments.isEmpty()) {
                type = arguments.getInt("type");
                state = arguments.getString("state");
            }
        }
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_evaluation_list_empty);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_empty_evaluation;
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item is read from the adapter's current data at the tapped position and cast
                // to EvaluationInfo, so the adapter must hold only EvaluationInfo items.
                EvaluationInfo info = (EvaluationInfo) adapter.getAllData().get(position);
                if (info == null) {
                    return;
                }

                if (operator != null) {
                    OrderOperateHelper.Holder.INSTANCE.openEvaluation(
                            getContext(),
                            info,
                            operator
                    );
                }
            }
        });
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // A refresh needs both the EVENT_REFRESH_EVALUATION_LIST event and a completed first load. An event that
        // arrives before the first page loads starts no extra request.
        if (EventType.fromOrdinal(event.type).ordinal() == EventType.EVENT_REFRESH_EVALUATION_LIST.ordinal() && dataLoaded) {
            refresh(false);
        }
    }

    /**
     * Order operator passed to the adapter and to OrderOperateHelper; while it is null, item taps
     * and onOperate do nothing.
     */
    public OrderStatus operator;

    @Override
    public RecyclerArrayAdapter createAdapter() {
        // The adapter receives this fragment as its operate listener, so row actions come back
        // through onOperate. The adapter keeps operator as it is at the moment of creation.
        EvaluationListAdapter evaluationAdapter = new EvaluationListAdapter(getContext(), operator, this);
        evaluationAdapter.mode = type;
        return evaluationAdapter;
    }

    @Override
    public BasePresenter createPresenter() {
        return new EvaluationPresenter(getContext());
    }

    @Override
    public void loadPage(int pageNumber, boolean showLoading) {
        // limit and offset are fixed and only page changes between calls; for example, loadPage(3,
        // false) sends limit=10, offset=1, page=3, sorted by create_time descending.
        HashMap<String, String> queryParams = StringUtils.createMap(
                "limit", "10", "offset", "1");
        queryParams.put("order", "desc");
        queryParams.put("sort", "create_time");
        queryParams.put("page", "" + pageNumber);
        queryParams.put("type", "" + type);
        queryParams.put("isstate", state);
        // Every page is filtered by the driver id that UserInfoStore holds at the time of the
        // call.
        queryParams.put("driverid", UserInfoStore.Holder.INSTANCE.getDriverId());

        // The cast relies on createPresenter returning EvaluationPresenter. Results go to
        // EvaluationListCallback, not directly to this fragment.
        EvaluationPresenter evaluationPresenter = (EvaluationPresenter) presenter;
        RequestHelper requestHelper = evaluationPresenter.model;
        requestHelper.request(
                evaluationPresenter.context,
                RetrofitManager.getInstance().retrofit.create(ApiService.class).searchList(queryParams),
                new EvaluationListCallback(evaluationPresenter),
                evaluationPresenter.view.bindToLifecycle(),
                showLoading,
                true
        );
    }

    @Override
    public void onOperate(int operateCode, OrderOperateInfo orderOperateInfo) {
        if (operator != null) {
            OrderOperateHelper.Holder.INSTANCE.operate(
                    getContext(),
                    operateCode,
                    operator,
                    orderOperateInfo
            );
        }
    }

    @Override
    public void showDictionary(int dictionaryId, List<DictionaryInfo> dictionaryList) {
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public void showSelectedMedia(LocalMedia media) {

    }

    @Override public BaseView createViewImpl() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_evaluation_list;
    }
}
