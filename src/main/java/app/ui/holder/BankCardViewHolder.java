/*
 * Binds one bank card record to a list row: name, bank name and card number text, plus a
 * background picked from a fixed rotation. The constructor caches the row's views and registers
 * the delete, edit and card-number views as clickable children, so taps reach the list's
 * child-click handling instead of being handled here.
 */
package app.ui.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.bankCard.BankCardInfo;

/**
 * 银行卡信息列表项
 */
public class BankCardViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

    /**
     * Backgrounds cycle in this order by row position, so the array length must match the modulo
     * in setData.
     */
    public final int[] backgroundRes = new int[]{
            R.drawable.shape_shade_blue,
            R.drawable.shape_shade_red,
            R.drawable.shape_shade_green};

    public final TextView nameText;
    public final TextView accountTypeText;
    public final TextView accountNumberText;
    public final TextView editButton;
    public final RelativeLayout layout;

    public BankCardViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        nameText = (TextView) getView(R.id.item_bank_card_list_nameTextView);
        accountTypeText = (TextView) getView(R.id.item_bank_card_list_accountTypeTextView);
        accountNumberText = (TextView) getView(R.id.item_bank_card_list_accountNumberTextView);
        editButton = (TextView) getView(R.id.item_bank_card_list_editButton);
        layout = (RelativeLayout) getView(R.id.item_bank_card_list_layout);

        addOnClickListener(R.id.item_bank_card_list_deleteButton);
        addOnClickListener(R.id.item_bank_card_list_editButton);
        addOnClickListener(R.id.item_bank_card_list_accountNumberTextView);
    }

    @Override
    public void setData(Object data) {
        BankCardInfo bankCardInfo = (BankCardInfo) data;
        nameText.setText(bankCardInfo.cardusername);
        accountTypeText.setText(bankCardInfo.bankname);
        // Both visibility states currently write the card number through the same transformation,
        // and empty numbers become empty text.
        if (bankCardInfo.isShowOrHide) {
            accountNumberText.setText(TextUtils.isEmpty(bankCardInfo.bankcardno) ? "" : bankCardInfo.bankcardno.replaceAll("",""));
        } else {
            accountNumberText.setText(TextUtils.isEmpty(bankCardInfo.bankcardno) ? "" : bankCardInfo.bankcardno.replaceAll("",""));
        }
        // Row 4 gives 4 % 3 = 1, the second drawable; rows 0, 3 and 6 share the first.
        int position = getDataPosition() % 3;
        layout.setBackgroundResource(backgroundRes[position]);


    }
}
