/*
 * Routes taps on child views of bank card list rows by view id. A tap on the account number flips
 * that row's show/hide flag and redraws the list. A tap on the edit button opens the change
 * confirm dialog. Taps on any other view do nothing.
 */
package app.welrarel.listener;

import android.view.View;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.bankCard.BankCardInfo;
import com.lanbefen.welrarel.mvp.ui.activity.BankCardInfoActivity;

import java.util.ArrayList;

import org.yczbj.ycrefreshviewlib.inter.OnItemChildClickListener;

/**
 * 银行卡列表界面——银行卡列表项上按钮回调
 */
public class BankCardItemClickListener implements OnItemChildClickListener {
    public final BankCardInfoActivity activity;

    public BankCardItemClickListener(BankCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_bank_card_list_accountNumberTextView:
                //账号显示/隐藏
                BankCardInfo item = ((ArrayList<BankCardInfo>) activity.adapter.getAllData()).get(position);
                if (item != null) {
                    item.isShowOrHide = !item.isShowOrHide;
                    activity.adapter.notifyDataSetChanged();
                }
                break;

            case R.id.item_bank_card_list_editButton:
                BankCardInfoActivity.showChangeConfirmDialog(activity);
                break;
        }
    }

}
