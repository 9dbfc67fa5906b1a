package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.bankCard.BankCardInfo;

import app.ui.holder.BankCardViewHolder;
import j.d.a.d.e_2;
import j.d.a.e.a_2;

public class BankCardListAdapter extends e_2<BankCardInfo> {

    public BankCardListAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 a(ViewGroup parent, int viewType) {
        return new BankCardViewHolder(parent, R.layout.item_bank_card_list);
    }

}
