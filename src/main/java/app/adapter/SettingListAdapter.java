/*
 * Renders a settings list of mixed objects, where SettingItemInfo becomes a setting row and
 * LineInfo becomes a line row, chosen by class in getViewType.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.LineInfo;
import com.lanbefen.welrarel.mvp.model.enty.SettingItemInfo;

import java.util.ArrayList;

import app.ui.holder.LineViewHolder;
import app.ui.holder.SettingItemViewHolder;

public class SettingListAdapter extends org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter<Object> {

    public SettingListAdapter(Context context) {
        super(context);
    }

    @Override
    public org.yczbj.ycrefreshviewlib.holder.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 1 and 2 have holders. An object of any other class maps to 0 and gets null
        // here, so the list must hold only SettingItemInfo and LineInfo objects.
        switch (viewType) {
            case 1:
                return new LineViewHolder(parent, R.layout.item_line);
            case 2:
                return new SettingItemViewHolder(parent, R.layout.item_setting_item_list);
        }

        return null;
    }

    @Override
    public int getViewType(int position) {
        Object obj = ((ArrayList) getAllData()).get(position);
        int viewType;

        if (obj instanceof SettingItemInfo) {
            viewType = 2;
        } else if (obj instanceof LineInfo) {
            viewType = 1;
        } else {
            viewType = 0;
        }

        return viewType;
    }
}
