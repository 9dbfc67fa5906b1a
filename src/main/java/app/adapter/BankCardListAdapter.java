/*
 * Supplies bank card records to a refreshable list and binds each row through BankCardViewHolder
 * with the item_bank_card_list layout. Every row uses that one holder type, whatever the viewType.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.bankCard.BankCardInfo;

import app.ui.holder.BankCardViewHolder;
import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

public class BankCardListAdapter extends RecyclerArrayAdapter<BankCardInfo> {

    public BankCardListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankCardViewHolder(parent, R.layout.item_bank_card_list);
    }

}
