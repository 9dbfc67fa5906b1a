/*
 * Connects the pull-to-refresh gesture to the bank card screen: each refresh calls
 * BankCardInfoActivity.reload with the activity given at construction.
 */
package app.welrarel.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbefen.welrarel.mvp.ui.activity.BankCardInfoActivity;

public class BankCardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final BankCardInfoActivity activity;

    public BankCardRefreshListener(BankCardInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        BankCardInfoActivity.reload(activity);
    }
}
