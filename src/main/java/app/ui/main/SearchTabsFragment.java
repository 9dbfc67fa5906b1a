/*
 * Search screen with five order-list tabs, each an OrderListFragment given a numeric argument, a
 * status strategy and this fragment as its refresh helper. In onCreate the host Activity is
 * remembered as a LoadCallback when it implements that interface, and an update check is started.
 * When the fragment becomes visible and its root view exists, the host is told that loading
 * finished.
 */
package app.ui.main;

import android.os.Bundle;

import com.lanbefen.welrarel.mvp.ui.fragment.SearchFragment;

import app.ui.callback.LoadCallback;
import app.order.status.impl.CancelStatus;
import app.order.status.impl.CompleteStatus;
import app.order.status.impl.DeliveredStatus;
import app.order.status.impl.LoadingStatus;
import app.order.status.impl.TransitStatus;
import app.driver.core.mvp.ui.listener.bank.gm.VersionChecker;
import app.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchTabsFragment extends SearchFragment {

    /**
     * 所在Activity的回调
     */
    public LoadCallback host;

    /**
     * 显示时
     */
    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // Both checks are needed: a missing root view or a host that is not a callback means no
        // notification.
        if (rootView != null) {
            if (host != null) {
                host.onLoaded(this);
            }
        }
    }

    /**
     * 按状态创建各列表页
     */
    @Override
    public List<androidx.fragment.app.Fragment> getTabFragments() {
        // The order of the adds is the tab order; each tab keeps its own strategy instance and
        // points back to this fragment for refreshes.
        ArrayList<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
        // The numeric argument goes to newInstance unchanged; the strategy set just after it
        // chooses which status this tab shows.
        OrderListFragment loadingFragment = OrderListFragment.newInstance(3);
        loadingFragment.orderStrategy = new LoadingStatus();
        loadingFragment.refreshHelper = this;
        fragments.add(loadingFragment);

        OrderListFragment transitFragment = OrderListFragment.newInstance(7);
        transitFragment.orderStrategy = new TransitStatus();
        transitFragment.refreshHelper = this;
        fragments.add(transitFragment);

        OrderListFragment deliveredFragment = OrderListFragment.newInstance(9);
        deliveredFragment.orderStrategy = new DeliveredStatus();
        deliveredFragment.refreshHelper = this;
        fragments.add(deliveredFragment);

        OrderListFragment completeFragment = OrderListFragment.newInstance(14);
        completeFragment.orderStrategy = new CompleteStatus();
        completeFragment.refreshHelper = this;
        fragments.add(completeFragment);

        OrderListFragment cancelFragment = OrderListFragment.newInstance(4);
        cancelFragment.orderStrategy = new CancelStatus();
        cancelFragment.refreshHelper = this;
        fragments.add(cancelFragment);
        return fragments;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // instanceof is false for a null Activity, so host is only set for an attached host that
        // implements the interface.
        boolean isHoster = getActivity() instanceof LoadCallback;
        if(isHoster){
            host = (LoadCallback) getActivity();
        }
        // Runs on every creation of this fragment, including after recreation.
        VersionChecker.checkForUpdate(getActivity());
    }
}
