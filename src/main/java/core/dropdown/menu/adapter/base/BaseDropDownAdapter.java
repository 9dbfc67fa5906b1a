package core.dropdown.menu.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbefen.welrarel.R;

/**
 * List of a drop-down menu: one centred text row per entry, the checked one highlighted.
 */
public abstract class BaseDropDownAdapter<T, VH> extends BaseAdapter {

    public final Context context;
    public final T[] data;
    public int checkItemPosition = -1;

    public BaseDropDownAdapter(Context context, T[] data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public T getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drop_down_list, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.text);
        textView.setText(String.valueOf(data[position]));
        textView.setTextColor(position == checkItemPosition ? 0xFF1E88E5 : 0xFF333333);
        return convertView;
    }
}
