package app.ui.holder;

import android.view.ViewGroup;

import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.SettingItemInfo;

/**
 * 设置信息列表项
 */
public class SettingItemViewHolder extends j.d.a.e.a_2 {

    public final SettingItemView settingItemView;

    public SettingItemViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        settingItemView = (SettingItemView) b(R.id.item_setting_item_list_settingItemView);
    }

    @Override
    public void a(Object data) {
        SettingItemInfo settingItemInfo = (SettingItemInfo) data;
        settingItemView.setContent(settingItemInfo.subContent);
        settingItemView.setTitle(settingItemInfo.title);
        settingItemView.setLeftIcon(settingItemInfo.leftIconId);
        if (settingItemInfo.contentTextColorId != 0) {
            settingItemView.setContentTextColor(a().getResources().getColor(settingItemInfo.contentTextColorId));
        }
    }
}
