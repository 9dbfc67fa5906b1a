/*
 * Shows the merchant's bound bank card as a one-row refreshable list, built from the merchant info
 * that the base class's loadMerchantInfo delivers. initViews wires up the list, a refresh listener
 * and an item-click listener (both of which receive this activity), then calls loadBankCards. The
 * static reload method and an EVENT_BANK_CARD_LIST event call that same method again. Each result
 * either replaces the list with one card and hides the add button, or shows an empty view and
 * reveals the add button. The right title text and showChangeConfirmDialog each open a confirm
 * dialog whose positive button goes to a listener that receives this activity.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.bankCard.BankCardInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BankCardParamInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.event.EventMessage;
import app.account.EventType;
import app.network.request.MerchantRequest;
import app.adapter.BankCardListAdapter;
import app.welrarel.listener.BankCardInfoSubmitListener;
import app.welrarel.listener.BankCardItemClickListener;
import app.welrarel.listener.BankCardMerchantListener;
import app.welrarel.listener.BankCardRefreshListener;
import app.widget.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.yczbj.ycrefreshviewlib.view.YCRefreshView;

public class BankCardInfoActivity extends MerchantInfoActivity {

    @BindView(R.id.activity_bank_card_info_addButton)
    public Button mAddButton;
    @BindView(R.id.layout_data_list_recyclerView)
    public YCRefreshView mRecyclerView;

    /**
     * Set only by loadBankCards when merchant info is non-null; they stay null until the first
     * such result arrives.
     */
    public String merchantId;
    public String createBy;
    public MerchantRequest presenter;
    public BankCardListAdapter adapter;

    /**
     * Static entry point, so code holding only the activity reference can rerun the same load as
     * initViews and the event handler.
     */
    public static void reload(BankCardInfoActivity activity){

        activity.loadBankCards();
    }

    /**
     * BankCardMerchantListener receives this activity and handles the user's choice in the
     * confirmation dialog.
     */
    public static void showChangeConfirmDialog(BankCardInfoActivity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.title = "确认要更换银行卡吗？";
        builder.positiveText = "确认";
        builder.negativeText = "取消";
        builder.positiveListener = new BankCardMerchantListener(activity);
        builder.show();
    }

    @Override
    public void initViews() {
        super.initViews();

        presenter = new MerchantRequest();
        // The adapter must be attached before loadBankCards runs, because the callback writes into
        // it with clear and addAll.
        adapter = new BankCardListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshListener(new BankCardRefreshListener(this));
        adapter.setOnItemChildClickListener(new BankCardItemClickListener(this));

        // First load, run only after the list, adapter and listeners are in place.
        loadBankCards();
    }

    public final void loadBankCards(){
        loadMerchantInfo(new ResultCallback() {
            @Override
            public void onResult(Object data) {

                // The result must be a BusinessMerchantInfo or null; any other type makes this
                // cast throw ClassCastException.
                BusinessMerchantInfo info = (BusinessMerchantInfo)data;
                if(info != null) {
                    merchantId = info.merchantId;
                    // When info is non-null, bankCardParam is read without a check, so it must be
                    // present.
                    createBy = info.bankCardParam.createBy;

                    // Maps bankCertName to cardusername and bankCardNo to bankcardno, giving a
                    // one-element list for the adapter.
                    BankCardInfo bankCardsInfo = new BankCardInfo();
                    BankCardParamInfo paramInfo = info.bankCardParam;
                    bankCardsInfo.cardusername = paramInfo.bankCertName;
                    bankCardsInfo.bankcardno = paramInfo.bankCardNo;
                    List<BankCardInfo> bankCardInfos = new ArrayList<>();
                    bankCardInfos.add(bankCardsInfo);

                    // Clearing first makes each reload replace the row rather than append to it;
                    // without this, repeated events would show the same card twice.
                    adapter.clear();

                    // A card exists, so the add button is hidden; it is hidden only if it is
                    // currently shown.
                    if (mAddButton != null && mAddButton.getVisibility() == View.VISIBLE) {
                        mAddButton.setVisibility(View.GONE);
                    }

                    adapter.addAll(bankCardInfos);
                }else{
                    // No merchant info: install the shared empty layout, then swap in the
                    // bank-card icon and empty-list text; the add button becomes visible so a card
                    // can be bound.
                    mRecyclerView.setEmptyView(R.layout.layout_empty_view);
                    mRecyclerView.showEmpty();
                    View view = mRecyclerView.getEmptyView();
                    if(view != null){
                        view.findViewById(R.id.layout_empty_view_imageView).setBackgroundResource(R.mipmap.icon_empty_bank_card);
                        TextView emptyTextView = mRecyclerView.getEmptyView().findViewById(R.id.layout_empty_view_textView);
                        emptyTextView.setText(getString(R.string.tip_bank_card_list_empty));
                    }
                    mAddButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public String getRightText() {
        return "解绑银行卡";
    }

    @Override
    public String getTitleText() {
        return "银行卡列表";
    }

    @Override
    public void onRightTextClick() {

        // Unbind confirmation; only the positive button has a listener here,
        // BankCardInfoSubmitListener, which gets this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.title = "确认要解绑银行卡吗？";
        builder.positiveText = "确认";
        builder.negativeText = "取消";

        BankCardInfoSubmitListener listener = new BankCardInfoSubmitListener(this);

        builder.positiveListener = listener;
        builder.show();
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Only EVENT_BANK_CARD_LIST reloads the card; every event still reaches the base
        // class first.
        if (EventType.fromOrdinal(event.type).ordinal() == EventType.EVENT_BANK_CARD_LIST.ordinal()) {
            loadBankCards();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_info;
    }

    @Override
    public BaseFragment createFragment() {
        // No fragment, base presenter or base view is supplied; data loading goes through
        // loadMerchantInfo instead.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
