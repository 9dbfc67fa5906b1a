/*
 * Binds a settings row by pushing title, secondary content, left icon and, when one is given, a
 * content text colour into one SettingItemView.
 */
package app.ui.holder;

import android.view.ViewGroup;

import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.SettingItemInfo;

/**
 * 设置信息列表项
 */
public class SettingItemViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

    public final SettingItemView settingItemView;

    public SettingItemViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        settingItemView = (SettingItemView) getView(R.id.item_setting_item_list_settingItemView);
    }

    @Override
    public void setData(Object data) {
        SettingItemInfo settingItemInfo = (SettingItemInfo) data;
        settingItemView.setContent(settingItemInfo.subContent);
        settingItemView.setTitle(settingItemInfo.title);
        settingItemView.setLeftIcon(settingItemInfo.leftIconId);
        // An id of 0 means no colour; the view then keeps its current colour, which on a recycled
        // row may come from an earlier item.
        if (settingItemInfo.contentTextColorId != 0) {
            // The colour resource id is resolved through the context's resources before it is
            // applied.
            settingItemView.setContentTextColor(getContext().getResources().getColor(settingItemInfo.contentTextColorId));
        }
    }
}
