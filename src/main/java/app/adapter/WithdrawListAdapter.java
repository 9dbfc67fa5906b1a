/*
 * Adapter for the withdraw list. Each holder shows the record's number and amount. It styles and
 * enables the withdraw button according to withdrawstatus. Clicks on that button are routed
 * through the adapter's item-child click mechanism, so the owning screen handles the actual
 * withdraw.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.withdraw.WithdrawInfo;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

/**
 * 提现管理列表适配器
 */
public class WithdrawListAdapter extends RecyclerArrayAdapter<WithdrawInfo> {
    public WithdrawListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WithdrawViewHolder(parent, R.layout.item_withdraw_list);
    }

    /**
     * 提现列表条目.
     */
    public class WithdrawViewHolder extends BaseViewHolder {
        /**
         * These initializers run after the super constructor has inflated item_withdraw_list, so
         * the ids resolve here.
         */
        public TextView numberTextView = (TextView) getView(R.id.item_withdraw_list_numberTextView);
        public TextView amountTextView = (TextView) getView(R.id.item_withdraw_list_amountTextView);
        public TextView withdrawTextView = (TextView) getView(R.id.item_withdraw_list_withdrawTextView);

        public WithdrawViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            // Registering the button sends its clicks to the adapter's OnItemChildClickListener
            // together with the row position. A disabled button (status 2) produces no click.
            addOnClickListener(R.id.item_withdraw_list_withdrawTextView);
        }

        @Override
        public void setData(Object object) {
            WithdrawInfo info = (WithdrawInfo) object;
            // Concatenating with "" yields a String, so the CharSequence overload of setText is
            // called and a numeric value is never treated as a resource id.
            this.numberTextView.setText("" + info.dispatchno);
            // Status 2 shows a gray-framed, disabled button; status 0 shows a blue, enabled
            // button; any other value hides the button entirely. Each visible branch sets
            // visibility, background, color and enabled state again, so a recycled row that was
            // hidden or disabled is fully restored.
            if (info.withdrawstatus == 2) {
                this.amountTextView.setText("" + info.amount + "");
                this.withdrawTextView.setVisibility(View.VISIBLE);
                this.withdrawTextView.setText("");
                this.withdrawTextView.setBackgroundResource(R.drawable.shape_round_rectangle_frame_gray);
                this.withdrawTextView.setTextColor(getContext().getResources().getColor(R.color.colorTextGray));
                this.withdrawTextView.setEnabled(false);
            } else if (info.withdrawstatus == 0) {
                this.amountTextView.setText("" + info.amount + "");
                this.withdrawTextView.setVisibility(View.VISIBLE);
                this.withdrawTextView.setText("");
                this.withdrawTextView.setBackgroundResource(R.drawable.shape_round_rectangle_blue);
                this.withdrawTextView.setTextColor(getContext().getResources().getColor(R.color.colorBlueLight));
                this.withdrawTextView.setEnabled(true);
            } else {
                this.amountTextView.setText("" + info.amount + "");
                withdrawTextView.setVisibility(View.GONE);
            }
        }
    }
}
