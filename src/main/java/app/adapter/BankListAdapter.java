/*
 * Lists bank names in a ListView-style adapter that a search text can narrow. Callers fill
 * allBanks with the full set, but the adapter only shows filteredBanks. That list starts empty, so
 * no rows appear until a filter result is published. getFilter builds the matching list, and
 * publishResults swaps it in and refreshes the views, so getCount, getItem and getView all read
 * the same list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.BankInfo;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends BaseAdapter implements Filterable {

    /**
     * Source for filtering. Changing it does not refresh the list until a new filter runs.
     */
    public List<BankInfo> allBanks = new ArrayList<>();

    public List<BankInfo> filteredBanks = new ArrayList<>();

    @Override
    public int getCount() {
        return filteredBanks != null ? filteredBanks.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<BankInfo> filteredList = new ArrayList<>();

                // A null constraint gives an empty result, not the full list. The match is a
                // case-sensitive substring test, so an empty constraint matches every bank, and
                // "Bank" keeps "City Bank" but not "city bank".
                if (constraint != null) {
                    for (BankInfo item : allBanks) {
                        if (item.bankName.contains(constraint.toString())) {
                            filteredList.add(item);
                        }
                    }
                }

                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                filteredBanks = (List<BankInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public Object getItem(int position) {
        return filteredBanks != null ? filteredBanks.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankListViewHolder holder;
        View itemView;

        // Reuses a recycled row when one is given. The holder stored in the tag saves repeating
        // findViewById.
        if (convertView == null) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bank_list, null);
            holder = new BankListViewHolder();

            holder.nameText = (TextView) itemView.findViewById(R.id.item_bank_list_nameTextView);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (BankListViewHolder) itemView.getTag();
        }

        if (filteredBanks != null) {
            holder.nameText.setText(filteredBanks.get(position).bankName);
        }

        return itemView;
    }

    public class BankListViewHolder {

        public TextView nameText;

    }

}
